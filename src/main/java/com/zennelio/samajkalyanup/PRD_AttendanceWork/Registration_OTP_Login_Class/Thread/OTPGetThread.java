/*
 * Sends a one-time-password request built from the given OTP entity and, when the server accepts
 * the user, saves the user's designation and mobile number and opens the OTP read screen. The
 * AsyncTask lifecycle drives the flow. onPreExecute shows a blocking progress dialog.
 * doInBackground serializes the entity to JSON and posts it through CallWebApi. onPostExecute
 * parses the reply and chooses a toast or navigation. The three ForClearProfile strings pick the
 * base URL when the shared CallWebApi.url is still null, and they also pick the URL and category
 * written into the parsed response.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.Entity.OTP;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;

/**
 * Requests an OTP from the server and opens the OTP read screen for a valid user.
 */
public class OTPGetThread extends AsyncTask<Void, Long, Object> {
    /**
     * onPreExecute skips the dialog when this is null, but onPostExecute uses it inside its
     * catch-all, so a null context there ends the step with only a printed stack trace.
     */
    Context context;
    /**
     * Set by every catch branch in doInBackground; onPostExecute treats the reply as failed when
     * this is set, even if objReturn holds an error message string.
     */
    boolean isServerConnectionFailed = false;
    /**
     * Each flag is active only when it equals its own name, compared without case; PRD is checked
     * first, then SK, then SIRD, so the first match wins.
     */
    String ForClearProfilePRD,ForClearProfileSK,ForClearProfileSIRD;
    SweetAlertDialog progressDialog;
    /**
     * Only "OTP" in any case triggers the SendOTP call; any other value makes doInBackground
     * return null, which onPostExecute reports as "Response Error". A null mode throws at the
     * comparison and lands in the general catch.
     */
    String mode;
    OTP otp;
    public static int count=0;

    public OTPGetThread(Context context, OTP objOTP, String mode,String ForClearProfilePRD,String ForClearProfileSK,String ForClearProfileSIRD) {
        this.context = context;
        otp = objOTP;
        this.mode = mode;
        this.ForClearProfilePRD=ForClearProfilePRD;
        this.ForClearProfileSK=ForClearProfileSK;
        this.ForClearProfileSIRD=ForClearProfileSIRD;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (context != null) {
            progressDialog = new SweetAlertDialog(context);
            progressDialog.setTitleText(context.getResources().getString(R.string.please_wait));
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.show();
            // Being non-cancelable, the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
        }

    }

    @Override
    protected Object doInBackground(Void... arg) {
        // Kept when a ClientProtocolException, IOException or other exception replaces no value,
        // so onPostExecute receives a non-null string with the failure flag set.
        Object objReturn = "ServerSideException";

        String strOTPObject = "";
        strOTPObject = OTP.createJsonFromOTPobject(otp);

        try {
            // Calling web service
            if (CallWebApi.url == null) {
                if (ForClearProfilePRD != null && ForClearProfilePRD.equalsIgnoreCase("ForClearProfilePRD")) {
                    CallWebApi.url = ApiClass.mainURL;
                } else if (ForClearProfileSK != null && ForClearProfileSK.equalsIgnoreCase("ForClearProfileSK")) {
                    CallWebApi.url = ApiClass.mainURL;
                } else if (ForClearProfileSIRD != null && ForClearProfileSIRD.equalsIgnoreCase("ForClearProfileSIRD")) {
                    CallWebApi.url = ApiClass.mainURL;
                }
                else {
                    CallWebApi.url = "N?A";
                }
            }
            if (mode.equalsIgnoreCase("OTP")) {
                objReturn = CallWebApi.callWebApiPostMethod_SK("SendOTP", strOTPObject, "");
            } else {
                objReturn = null;
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        } catch (UnknownHostException e) {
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
        try {
            // Dismissed before any branching, so the dialog closes on the failure paths too.
            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
            }

            // A reply counts as usable only when it is non-null, no exception was flagged, it is
            // not the empty JSON array "[]", and it lacks "ResponseError"; a body of "[]"
            // therefore gets the "Response Error" toast.
            if (objReturn != null && !isServerConnectionFailed
                    && !objReturn.toString().equalsIgnoreCase("[]")
                    && !objReturn.toString().contains("ResponseError")) {
                // The cast expects CallWebApi to return a String; any other type throws, and the
                // outer catch only prints it, so no toast appears.
                String message = (String) objReturn;

                if (mode != null && mode.equalsIgnoreCase("OTP")) {

                    OTP response = OTP.createObjectFromJson(message);
                    response.setSA10_UserType_Id("0");
                    if (response.getResultString()!=null && response.getResultString().equalsIgnoreCase("Valid User")) {
                        // A null OTP number or "0" is treated as user details not found, so only a
                        // non-zero OTP leads to saving preferences and navigating.
                        if (response.getOTP_Number() != null && !response.getOTP_Number().equalsIgnoreCase("0")) {
                            // The designation id and name go to the "Designation" preferences file
                            // and the mobile number to "PersonMobile"; apply() updates the
                            // in-memory values at once and writes to disk in the background.
                            SharedPreferences sharedPref_Desination = context.getSharedPreferences("Designation", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref_Desination.edit();
                            editor.putString("Designation", response.getDesignation_ServerId());
                            editor.putString("DesignationName", response.getDesignation_Name());
                            editor.apply();

                            SharedPreferences sharedPref_PersonMobile = context.getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor_PersonMobile = sharedPref_PersonMobile.edit();
                            editor_PersonMobile.putString("PersonMobile", response.getUser_Mobile());
                            editor_PersonMobile.apply();

                            // Same precedence as in doInBackground; when no flag matches, PRD_URL
                            // and UserCategory keep the values parsed from the reply.
                            if (ForClearProfilePRD!=null && ForClearProfilePRD.equalsIgnoreCase("ForClearProfilePRD")) {
                                response.setPRD_URL(CallWebApi.server("https://attendance.example/api/"));
                                response.setUserCategory("PRD Attendance");
                            } else if (ForClearProfileSK!=null && ForClearProfileSK.equalsIgnoreCase("ForClearProfileSK")) {
                                response.setPRD_URL(ApiClass.mainURL);
                                response.setUserCategory("SK Attendance");
                            } else if (ForClearProfileSIRD!=null && ForClearProfileSIRD.equalsIgnoreCase("ForClearProfileSIRD")) {
                                // SIRD uses the mainURL of the SIRD package's own ApiClass, not
                                // the ApiClass imported here.
                                response.setPRD_URL(com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass.mainURL);
                                response.setUserCategory("SIRD Attendance");
                            }

                            // The response travels as the "OtpObject" extra. CLEAR_TASK together
                            // with NEW_TASK empties the current task, so Back does not return to
                            // this screen.
                            Intent go = new Intent(context, OTP_ReadScreenActivity.class);
                            go.putExtra("OtpObject", response);
                            go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(go);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.user_details_notfound), Toast.LENGTH_LONG).show();
                        }

                    } else if (response != null && response.getResultString()!=null && response.getResultString().equalsIgnoreCase("Invalid User")) {
                        Toast.makeText(context, context.getResources().getString(R.string.not_registered), Toast.LENGTH_LONG).show();
                    } else if (response != null && response.getResultString()!=null && response.getResultString().equalsIgnoreCase("Error in Registration")) {
                        Toast.makeText(context, context.getResources().getString(R.string.not_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(context, "Invalid", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(context, "Response Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

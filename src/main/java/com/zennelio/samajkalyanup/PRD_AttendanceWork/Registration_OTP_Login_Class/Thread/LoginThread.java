/*
 * Logs a user in against the server's Login endpoint on a background thread, then replaces the
 * locally stored user, person and panchayat-employee rows with the reply and opens the screen
 * matching the user's progress. doInBackground builds a URL-encoded query string from the
 * credentials, stored device id, access token and user type, setting isServerConnectionFailed if
 * the call throws. onPostExecute checks that flag and the reply, saves the raw JSON to
 * preferences, writes the local tables through DataSources, and picks an activity from which photo
 * and location lists are non-empty. Failed replies go to ResponseStatusCode.showResponseError.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Thread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.TakingAllMasterDataActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.ResponseStatusCode;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class LoginThread extends AsyncTask<Void, Long, Object> {
    Context context;
    String userName;
    String password;
    String SA10_UserType;
    SweetAlertDialog pd;
    String loginDetails;
    /**
     * Set only in doInBackground when the web call throws; onPostExecute then treats the login as
     * failed whatever the reply holds.
     */
    boolean isServerConnectionFailed;
    boolean isSuccess;
    String DesignationId = "";
    /**
     * Filled from the local tables after the new user has been inserted, so it holds the
     * just-saved row rather than the parsed reply.
     */
    User Sa05details;
    long counterOne = 0;
    long counterTwo = 0;
    long counterThree = 0;

    /**
     * userName and password are overwritten with their URL-encoded forms in doInBackground, so
     * after execution these fields no longer hold what was passed in.
     */
    public LoginThread(Context context, String userName, String password, String SA10_UserType) {
        this.context = context;
        this.userName = userName;
        this.password = password;
        this.SA10_UserType = SA10_UserType;

    }

    // True from Android 10 (API 29) upward
    public static boolean isAndroidOreoOrHigher() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion >= Build.VERSION_CODES.Q;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be closed by tapping outside it, so it stays up until onPostExecute
        // dismisses it.
        if (context != null && pd == null) {
            pd = new SweetAlertDialog(context);
            pd.setTitleText(context.getResources().getString(R.string.please_wait));
            pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object response = "ServerSideException";
        SharedPreferences Device_Id = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Falls back to -1 for the device id and 0 for the token when nothing has been stored
        // under the DeviceID preferences.
        String DvcID = Device_Id.getString("DeviceID", "-1");
        String AccessToken = Device_Id.getString("AccessToken", "0");
        // Encoding keeps special characters from breaking the query string; for example a password
        // a b&c is sent as a+b%26c, and onPostExecute decodes it back if the server returns no
        // password.
        userName = URLEncoder.encode(userName);
        password = URLEncoder.encode(password);
        SharedPreferences preferenceDesignation = context.getSharedPreferences("Designation", Context.MODE_PRIVATE);
        DesignationId = preferenceDesignation.getString("Designation", "0");

        // The login type is fixed to Attendance; the user type is appended as given, without
        // encoding.
        loginDetails = "mode=" + "LogIn" + "&un=" + userName + "&pwd=" + password
                + "&dvcId=" + DvcID + "&SA10_UserType=" + SA10_UserType + "&LoginType=Attendance";
        try {
            SharedPreferences preferences = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            // The base URL is copied from preferences into the static CallWebApi.url before each
            // call, so every CallWebApi user sees the latest saved value; a missing key leaves it
            // null.
            CallWebApi.url = preferences.getString("URL", null);
            response = CallWebApi.callWebApiWihQueryStringPRD("Login", loginDetails, AccessToken);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
            // Unlike the IOException branch, which keeps the ServerSideException default, this and
            // the generic branch pass the exception message on as the reply, which may be null.
            response = e.getMessage();
        } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
            // With a data connection present the request itself is blamed, otherwise the missing
            // connectivity; ResponseStatusCode receives the chosen text.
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
            response = e.getMessage();
        }
        return response;

    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Dismissed before any branch runs; the later dismiss calls act on this same dialog.
        if (pd != null) {
            pd.dismissWithAnimation();
        }
        // A reply counts as a login only if it is non-null, no exception was raised, it is not an
        // empty JSON array and it has no ResponseError marker.
        if (result != null && !isServerConnectionFailed && !result.toString().equalsIgnoreCase("[]") && !result.toString().contains("ResponseError")) {
            Log.i("Login", "Login");
            SharedPreferences pref = context.getSharedPreferences("UserObject", Context.MODE_PRIVATE);
            // save value in sharepref
            SharedPreferences.Editor editor = pref.edit();
            // The raw reply is kept with Logout set to false, so the user can be rebuilt from the
            // UserObject preferences without another call.
            editor.putString("user_data", result.toString());
            editor.putString("Logout", "false");
            editor.apply();
            editor.commit();
            String json = (String) result;


            User sa05 = User.createObjectFromJson(json);  // get Sa05_UserDetails_List object from server
            // A reply that parses but carries no login name is treated as no data and gets the
            // data_not_found toast.
            if (sa05 != null && sa05.getUser_LoginName() != null) {
                DataSources dataSources = new DataSources(context);
                dataSources.open();
                // The finally block closes the database even if a delete, insert or query below
                // throws.
                try {

                // Clearing the three tables first leaves only this login's user, person and
                // employee rows stored locally.
                dataSources.deletetbl_SA05_UserDetails();
                dataSources.deletetbl_P02_Person();
                dataSources.delete_tbl_PanchayatEmployee();

                // When the server omits the password, the decoded typed password is saved so the
                // local row still holds one.
                if (sa05.getUser_Password() == null) {
                    sa05.setUser_Password(URLDecoder.decode(password));
                }
                if (sa05.getUser_LoginName() != null && !sa05.getUser_LoginName().equalsIgnoreCase("")) {
                    if (sa05.getUser_LoginName() != null) {
                        dataSources.insertUserDetailsIntbl_SA05_UserDetails(sa05); //save Sa05Details
                        dataSources.insertPersonDetailsIntbl_P02_Person(sa05);// save Person Details
                    }

                    // Each employee in the reply is inserted one row at a time; an empty or
                    // missing list inserts nothing.
                    if (sa05 != null && sa05.getLstEmployee() != null && sa05.getLstEmployee().size() > 0) {
                        for (int count = 0; count < sa05.getLstEmployee().size(); count++) {
                            dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(sa05.getLstEmployee().get(count));
                        }
                    }

                    // The local tables are already replaced before this check, so without a
                    // connection the user data is still saved but no screen is opened.
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {
                        List<tbl_PanchayatPhoto> listOfPanctayatSubmissionOnserver = dataSources.getListOf_tbl_PanchayatPhotoTrue(String.valueOf(sa05.getPerson_Id()));
                        List<tbl_ProfilePhoto> listofProfileCreationOnServer = dataSources.getListOf_tbl_ProfilePhotoDataTrue();
                        Sa05details = dataSources.getSA05Details();

                        // Panchayat photos for this person plus profile photos lead to the
                        // dashboard; panchayat photos without profile photos lead to the admin
                        // list for a head or to face capture for everyone else.
                        if (listOfPanctayatSubmissionOnserver != null && listOfPanctayatSubmissionOnserver.size() > 0) {
                            if (listofProfileCreationOnServer != null && listofProfileCreationOnServer.size() > 0) {
                                Intent intent = new Intent(context, DashBoardPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            } else {
                                // Designation_IsHead must equal 1, ignoring case; null, empty or
                                // any other value takes the capture path.
                                if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("") && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(context, AdminPersonsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(intent);
                                } else {
                                    // On API 29 and above CapturePRDActivity handles the capture
                                    // step, below it ProfileCreationActivity.
                                    if (isAndroidOreoOrHigher()) {
                                        Intent i = new Intent(context, CapturePRDActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(i);
                                    } else {
                                        Intent i = new Intent(context, ProfileCreationActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(i);
                                    }
                                }
                            }
                        } else {
                            // Without panchayat photos from getListOf_tbl_PanchayatPhotoTrue, the
                            // choice falls to the locally stored panchayat locations and profile
                            // photos for the same person.
                            List<tbl_PanchayatLocation> listofPanctayatSubmissionLocal = dataSources.getListOf_tbl_PanchayatLocation(String.valueOf(Sa05details.getPerson_Id()));
                            List<tbl_ProfilePhoto> listof_tbl_ProfilePhotoLocal = dataSources.getListOf_tbl_ProfilePhoto(String.valueOf(Sa05details.getPerson_Id()));
                            dataSources.getListOf_tbl_Attendance();
                            // Both lists non-empty goes to the dashboard; locations without
                            // profile photos repeat the head-or-capture choice; no locations at
                            // all opens TakingAllMasterDataActivity.
                            if (listofPanctayatSubmissionLocal != null && listofPanctayatSubmissionLocal.size() > 0 && listof_tbl_ProfilePhotoLocal != null && listof_tbl_ProfilePhotoLocal.size() > 0) {
                                Intent intent = new Intent(context, DashBoardPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);

                            } else if (listofPanctayatSubmissionLocal.size() > 0 && listof_tbl_ProfilePhotoLocal.size() == 0) {
                                if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("") && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(context, AdminPersonsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(intent);
                                } else {
                                    if (isAndroidOreoOrHigher()) {
                                        Intent i = new Intent(context, CapturePRDActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(i);
                                    } else {
                                        Intent i = new Intent(context, ProfileCreationActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(i);
                                    }
                                }
                            } else if (listofPanctayatSubmissionLocal.size() == 0) {
                                Intent intent = new Intent(context, TakingAllMasterDataActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);

                            } else {
                                Intent intent = new Intent(context, TakingAllMasterDataActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }
                    } else {
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                        // A custom toast with the no-connection icon is shown instead of
                        // navigating, leaving the user on the current screen.
                        CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));

                    }
                }
                } finally {
                    dataSources.close();
                }
            } else {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (pd != null) {
                pd.dismissWithAnimation();
            }
            // The reply, which may be an exception message or null, and the connection flag are
            // handed over for display.
            ResponseStatusCode.showResponseError(context, result, isServerConnectionFailed);

        }

    }
}

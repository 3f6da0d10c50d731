package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    User Sa05details;
    LinearLayout ll_takeAttendance, ll_AttendanceReport, ll_Leave,ll_EnterComplain,ll_Notification,
            ll_cv_Weather,ll_ViewProfile,ll_DataSync,ll_welcomeHeader,ll_ThirdRow;
    Animation animation;
    CardView cv_takeAttendance, cv_AttendanceReport,cv_Leave,cv_EnterComplain,cv_Notification,
            cv_Weather,cv_ViewProfile,cv_DataSync;
    List<tbl_AttendanceAbscentReason> abscentReasonList = new ArrayList<>();
    List<tbl_ConfirmationType> confirmationTypeList = new ArrayList<>();
    List<PreviousLeaves> previousLeavesList = new ArrayList<>();
    List<tbl_Grievance> complaintList = new ArrayList<>();
    List<DeskTopApplicationReason> desktopApplicationReasonList = new ArrayList<>();
    List<tbl_Notification> notificationList = new ArrayList<>();
    EyeBlinkHandDetection eyeBlinkHandDetection;
    String disName, UserLoginPersonName, UserDesigName;
    TextView tv_AppVersion;

    /**
     * Routes the user after login. Automatic network time must be on first. Only then is local
     * state read and one of these chosen: the server check, the developer-mode check, a blocking
     * message or the capture screen.
     */
    private void ForCommonWorkForEachLogin()
    {

        // Stays 0 when the setting cannot be read, so an unreadable setting is handled the same as
        // automatic time being off.
        int autoTime = 0;
        try {
            autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }


        {
            // While automatic time is off nothing else runs. The user is only offered the system
            // date settings, and this method does not retry the routing.
            if (autoTime == 0) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                sweetAlertDialog.setCanceledOnTouchOutside(false);

                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog
                        .OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        try {
                            sDialog.dismissWithAnimation();
                            // Request code 0. This activity is not finished, so the user comes
                            // back to the same dashboard.
                            startActivityForResult(
                                    new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
                sweetAlertDialog.show();

            }
            else
            {
                DataSources datasource = new DataSources(DashBoardPRDActivity.this);
                datasource.open();

                Sa05details = datasource.getSA05Details();
                tbl_PanchayatLocation objOfPanchayatLocationMasterDeta = datasource.getObjOfPanchayatLocationMasterDeta();
                List<tbl_ProfilePhoto> verficationStatusList = datasource.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(Sa05details.getPerson_Id()));
                List<tbl_ProfilePhoto> verficationRejectedList = datasource.getListOf_tbl_ProfilePhotoDataMasterForVerficationRejected(String.valueOf(Sa05details.getPerson_Id()));
                List<tbl_ProfilePhoto> tblProfilePhotoDataMasterList = datasource.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(Sa05details.getPerson_Id()));

                // All rows needed for the decision are read up front, so the database is closed
                // before any dialog or network call starts.
                datasource.close();

                /// *** MAKE CHECK FOR PANCHAYAT UP/LOCATION VERIFICATION CHECK
                if (Sa05details != null && Sa05details.getPost_Id() == 10 && Sa05details.getDistrict_Id() != null) {
                    if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                        GetProfileVerifictionStatus();
                    } else {
                        IsDeveloperModeIsOn();
                    }

                } else if (objOfPanchayatLocationMasterDeta != null && objOfPanchayatLocationMasterDeta.getIsVerified() != null && !objOfPanchayatLocationMasterDeta.getIsVerified().equalsIgnoreCase("")
                        && objOfPanchayatLocationMasterDeta.getIsVerified().equalsIgnoreCase("2"))

                {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle(getResources().getString(R.string.panchayat_verification_rejected));
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("OK", sDialog -> {

                        sDialog.dismissWithAnimation();

                        Intent ii = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                        // CLEAR_TOP plus NEW_TASK and finish() keep the dashboard off the back
                        // stack, so Back does not return here before the location is updated.
                        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(ii);
                        finish();
                    });
                }
                else if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                    GetProfileVerifictionStatus();
                }
                else {
                    // Offline precedence: any row in the verification-status list wins over
                    // rejected rows, and rejected rows win over the per-post checks below.
                    if (verficationStatusList != null && !verficationStatusList.isEmpty()) {
                        IsDeveloperModeIsOn();
                    } else if (verficationRejectedList != null && !verficationRejectedList.isEmpty()) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.rejected_by_gramsachiv));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        // Dismissing leaves the user on the dashboard with no further routing.
                        sweetAlertDialog.setConfirmButton("OK", sDialog -> {
                            sDialog.dismissWithAnimation();
                        });

                    } else {
                        // Post 7 needs no profile photo check.
                        if (Sa05details != null && Sa05details.getPost_Id() == 7) {
                            IsDeveloperModeIsOn();
                        }
                        else  if (tblProfilePhotoDataMasterList != null && !tblProfilePhotoDataMasterList.isEmpty() && tblProfilePhotoDataMasterList.get(0).getProfile_VerificationStatus() != null && tblProfilePhotoDataMasterList.get(0).getProfile_VerificationStatus().equalsIgnoreCase("0")) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitle(getResources().getString(R.string.pending_by_ado));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.show();
                            sweetAlertDialog.setConfirmButton("OK", sDialog -> {
                                sDialog.dismissWithAnimation();
                            });

                        } else {
                            // Reached when there is no profile photo row, or its status is
                            // anything other than "0", including null.
                            Intent i = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the location status for payment gateway. Pending and Rejected both offer
     * the location update screen, or on No fall through to ForCommonWorkForEachLogin. Any other
     * status goes straight there. A non-200 reply shows the code in a toast, and a network failure
     * only closes the progress dialog, so routing stops in both cases.
     */
    private void GetStatusDataUpdateLocationForPAOrSachiv() {
        SweetAlertDialog sweetAlertDialog = null;

        sweetAlertDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);
        // The progress dialog cannot be cancelled by the user; every callback path below dismisses
        // it.
        sweetAlertDialog.show();
        final SweetAlertDialog finalSweetAlertDialog = sweetAlertDialog;

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = preferences.getString("DeviceID", "-1");
        String validateToken = preferences.getString("AccessToken", "0");

        // These are static fields, so the base URLs change for every later CallWebApi use as well.
        CallWebApi.url = "https://attendance.example/api/";
        CallWebApi.urlForFile = "https://attendance.example/";

        DataSources datasource = new DataSources(DashBoardPRDActivity.this);
        String PostId = null, PanchayatId = null;
        datasource.open();
        User sa05Details = datasource.getSA05Details();

        // Both ids stay null unless the user row exists with non-zero person and panchayat ids.
        // The request is still sent with them null.
        if (sa05Details != null && sa05Details.getPerson_Id() != 0 && sa05Details.getPanchayat_Id() != 0) {
            PostId = String.valueOf(sa05Details.getPost_Id());
            PanchayatId = String.valueOf(sa05Details.getPanchayat_Id());
        }
        datasource.close();
        Retrofit retrofit = ApiClass.getClient(60);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<tbl_PanchayatLocationForPaymentGateway> call = retrofitInterface.doGetObjForGetStatusofLoacationforPaymentGateway(validateToken, PostId, PanchayatId);

        call.enqueue(new Callback<tbl_PanchayatLocationForPaymentGateway>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocationForPaymentGateway> call, Response<tbl_PanchayatLocationForPaymentGateway> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (finalSweetAlertDialog != null)
                        finalSweetAlertDialog.dismissWithAnimation();

                    tbl_PanchayatLocationForPaymentGateway getData = response.body();
                    // Status is compared ignoring case, so "pending" and "PENDING" match too.
                    if (getData != null && getData.getStatus() != null && !getData.getStatus().equalsIgnoreCase("") && getData.getStatus().equalsIgnoreCase("Pending")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                        builder.setMessage("" + getResources().getString(R.string.your_pv_location_old));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent ii = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(ii);
                                finish();
                            }
                        });

                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ForCommonWorkForEachLogin();
                            }
                        });
                        // Cancelable is false, so one of the two buttons must be pressed to leave.
                        AlertDialog alertDialog = builder.show();
                    } else if (getData != null && getData.getStatus() != null && !getData.getStatus().equalsIgnoreCase("") && getData.getStatus().equalsIgnoreCase("Rejected")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                        builder.setMessage("" + getResources().getString(R.string.your_pv_location_old));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent ii = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(ii);
                                finish();
                            }
                        });

                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ForCommonWorkForEachLogin();
                            }
                        });
                        AlertDialog alertDialog = builder.show();
                    } else {
                        ForCommonWorkForEachLogin();
                    }
                } else {
                    if (finalSweetAlertDialog != null)
                        finalSweetAlertDialog.dismissWithAnimation();
                    Toast.makeText(DashBoardPRDActivity.this, "" + "Error Update Location : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocationForPaymentGateway> call, Throwable t) {
                if (finalSweetAlertDialog != null)
                    finalSweetAlertDialog.dismissWithAnimation();
                t.getMessage();
            }
        });

    }

    /**
     * Checks whether the user's panchayat is flagged unstable. Without a connection or a stored
     * token nothing is sent and no routing follows. A network failure still continues with
     * GetIsPanchayatVerifiedDataThroughServer, but an unsuccessful HTTP reply stops with a toast.
     */
    private void GetUnStablePanchayatLocation() {
        if (!isValidConnection()) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            return;
        }

        String validateToken = getToken();
        // "0" is the default when no AccessToken is stored; any other value, even an empty one, is
        // sent.
        if (isInvalid(validateToken)) {
            Log.e("Unstable Panchayat", "Invalid Token or DeviceID");
            return;
        }

        DataSources datasource = new DataSources(this);
        String personId = null, panchayatId = null;

        try {
            datasource.open();
            User sa05Details = datasource.getSA05Details();
            // With no user row both ids stay null; an id of 0 on the row is sent as the string
            // "0".
            if (sa05Details != null) {
                personId = String.valueOf(sa05Details.getPerson_Id());
                panchayatId = String.valueOf(sa05Details.getPanchayat_Id());
            }
        } finally {
            // The finally block closes the datasource even when the read throws.
            datasource.close();  // Ensuring datasource is closed
        }

        Retrofit retrofit = ApiClass.getClient();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<tbl_PanchayatLocation> call = retrofitInterface.doGetObjForUnstablePanchayatLocation(validateToken, personId, panchayatId);

        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                handleApiResponse(response);
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                Log.e("API Failure", "Error fetching Panchayat Location", t);
                GetIsPanchayatVerifiedDataThroughServer();
            }
        });
    }

    // Helper Methods
    private boolean isValidConnection() {
        return AndroidUtils.checkYourMobileDataConnection(this);
    }

    private String getToken() {
        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        return preferences.getString("AccessToken", "0");
    }

    /**
     * Only the literal "0" counts as invalid.
     */
    private boolean isInvalid(String token) {
        return "0".equals(token);
    }

    private void handleApiResponse(Response<tbl_PanchayatLocation> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Only "True", ignoring case, counts as unstable. Null or any other value continues to
            // the verification check.
            if ("True".equalsIgnoreCase(response.body().getUnstablePanchayat())) {
                showUnstablePanchayatDialog();
            } else {
                GetIsPanchayatVerifiedDataThroughServer();
            }
        } else {
            Log.e("API Error", "Response code: " + response.code());
            Toast.makeText(this, "Error: " + response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showUnstablePanchayatDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.custom_view_for_unstable_panchayat, null);
        builder.setView(view);
        // Both the builder and the dialog are non-cancelable, so OK is the only way out, and it
        // always leads to the map update screen.
        builder.setCancelable(false);

        AppCompatButton btnOK = view.findViewById(R.id.btn_OK);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        btnOK.setOnClickListener(v -> {
            alertDialog.dismiss();
            navigateToMaps();
        });

        alertDialog.show();
    }

    private void navigateToMaps() {
        Intent intent = new Intent(this, UpdateMapLocationPRDActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the logged-in user and the cached lists, and sets the third row by post. Post 6 shows
     * profile and hides data sync, post 10 shows both, and every other post shows data sync and
     * hides profile. The ll_ fields must be bound before this runs.
     */
    private void getLocalDataWork()
    {


        DataSources datasource = new DataSources(DashBoardPRDActivity.this);
        datasource.open();
        Sa05details = datasource.getSA05Details();
        UserLoginPersonName = datasource.UserPersonName();
        UserDesigName = datasource.UserPersonDesigName();
        disName = Sa05details.getDistrict_Name();
        if (Sa05details != null && Sa05details.getPost_Id() != 0 && (Sa05details.getPost_Id() == 10 || Sa05details.getPost_Id() == 6)) {

            if (Sa05details.getPost_Id() == 6) {

                ll_ThirdRow.setVisibility(View.VISIBLE);
                ll_ViewProfile.setVisibility(View.VISIBLE);
                ll_DataSync.setVisibility(View.GONE);

            } else {
                ll_ThirdRow.setVisibility(View.VISIBLE);
                ll_ViewProfile.setVisibility(View.VISIBLE);
                ll_DataSync.setVisibility(View.VISIBLE);
            }
        } else
        {
            ll_ThirdRow.setVisibility(View.VISIBLE);
            ll_DataSync.setVisibility(View.VISIBLE);
            ll_ViewProfile.setVisibility(View.GONE);
        }

        // These replace the empty lists the fields start with, so each field then holds whatever
        // the datasource returns.
        abscentReasonList=datasource.getList_ofAbsentReason();
        confirmationTypeList=datasource.getList_PresentConfirmationType();
        complaintList=datasource.getList_ofGrievanceDetails();
        previousLeavesList = datasource.getList_PreviousLeavesReport();
        desktopApplicationReasonList=datasource.getList_tbl_DesktopApplicationReason();
        notificationList=datasource.getList_tbl_NotificationDetails();
        eyeBlinkHandDetection = datasource.get_tbl_EyeBlinkAndandDetection();
        datasource.close();


    }

    private void getAnimationWork() {


        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        // Label is the appVersionName string, one space, then the package versionName.
        tv_AppVersion.setText(getResources().getString(R.string.appVersionName).concat(" ") + version);

        // Slide-in animation for the dashboard rows and cards
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        // All views share one Animation object, so they slide in together rather than one after
        // another.
        ll_welcomeHeader.setAnimation(animation);
        ll_EnterComplain.setAnimation(animation);
        ll_Notification.setAnimation(animation);
        ll_takeAttendance.setAnimation(animation);
        ll_AttendanceReport.setAnimation(animation);
        ll_Leave.setAnimation(animation);
        ll_cv_Weather.setAnimation(animation);
        ll_ViewProfile.setAnimation(animation);
        ll_DataSync.setAnimation(animation);


        cv_takeAttendance.setAnimation(animation);
        cv_AttendanceReport.setAnimation(animation);
        cv_Notification.setAnimation(animation);
        cv_EnterComplain.setAnimation(animation);
        cv_Weather.setAnimation(animation);
        cv_Leave.setAnimation(animation);
        cv_ViewProfile.setAnimation(animation);
        cv_DataSync.setAnimation(animation);
    }


    /**
     * Fetches the eye-blink and hand-detection master using sA05ApiPassword and stores it locally.
     * On a non-200 reply or a network failure the request is only logged, and the stored row is
     * left as it was.
     */
    private void ThreadForUpdateEyeData(String sA05PublicUrl, String sA05ApiPassword) {

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = preferences.getString("DeviceID", "-1");
        String validateToken = preferences.getString("AccessToken", "0");

        CallWebApi.urlForFile = "https://attendance.example/";
        CallWebApi.url = "https://attendance.example/api/";

        Retrofit retrofit = ApiClass.getClient(60);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<EyeBlinkHandDetection> call = retrofitInterface.doGetDataEyeBlinkHandDetectionMaster(validateToken, sA05ApiPassword);
        call.enqueue(new Callback<EyeBlinkHandDetection>() {
            @Override
            public void onResponse(retrofit2.Call<EyeBlinkHandDetection> call, retrofit2.Response<EyeBlinkHandDetection> response) {
                if (response != null && response.code() == 200 && response.body() != null) {

                    EyeBlinkHandDetection getData = response.body();

                    DataSources datasource = new DataSources(DashBoardPRDActivity.this);
                    datasource.open();
                    long tbl_EyeBlinkAndandDetection_count = datasource.get_tbl_EyeBlinkAndandDetection_count();
                    // An existing row is updated in place. Otherwise the table is cleared before
                    // inserting, so it holds only the fetched row.
                    if (tbl_EyeBlinkAndandDetection_count > 0) {
                        datasource.update_tbl_EyeBlinkAndandDetection(getData);
                    } else {
                        datasource.delete_tbl_EyeBlinkerHandDetection();
                        datasource.insert_tbl_EyeBlinkAndandDetection(getData);
                    }
                    datasource.close();

                } else {
                    Log.e("API Failure", "Request failed: " + response.code());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<EyeBlinkHandDetection> call, Throwable t) {
                t.getMessage();
                Log.e("API Failure", "Request failed: " + t.getMessage());
            }
        });

    }
}

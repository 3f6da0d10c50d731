/*
 * Loads a trainee's profile-photo and attendance records from the server into local tables, shows
 * whether each kind arrived, and routes the Next button by the school-location verification
 * status. onCreate reads the stored Trainee and, only when a data connection exists, starts two
 * independent fetches: the ThreadForGettingMasterData task in "GetPersonData" mode and a Retrofit
 * call for the location status. The task replaces the profile-photo and attendance tables and
 * makes Next visible once parsing succeeds. The Retrofit callback fills the shared
 * m05SchoolLocation field, which the Next handler reads. Nothing orders the two fetches against
 * each other, so Next can be pressed before the location field is set.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.PersonData;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.NagarNigamJhansi.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.ResponseStatusCode;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterDataNagarNigamJhansiActivity extends AppCompatActivity {
    DataSources dataSource;
    Trainee user;
    AppCompatButton btn_next;
    LinearLayout ll_forProfileData, ll_forAttendanceData;
    ImageView iv_sync_forAttendance, iv_sync_forProfile;
    AppCompatTextView tv_progress_ForAttendance, tv_progress_ForProfile;
    /**
     * Row ids returned by the latest profile-photo and attendance inserts; the task checks only
     * that they are positive before inserting the dependent rows.
     */
    long profilePhotoRowId = 0, attendanceRowId = 0;
    /**
     * Assigned in onCreate from getRetrofitInstance, then replaced in
     * GetSchoolLocationStatusDataFromServer with a client from getClient, which makes the location
     * request.
     */
    RetrofitInterface apiRequest;
    /**
     * Null until the location callback runs; onResponse sets it from the server body or from the
     * stored row, and onFailure sets it from the stored row. The Next click handler reads it.
     */
    private M05_SchoolLocation m05SchoolLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_data_nagarnigamjhansi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.master_data_page));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound right after setContentView, because the task's onPostExecute and the
        // Next listener use these fields.
        findViewByIds();
        apiRequest = ApiClassRatiDevi.getRetrofitInstance().create(RetrofitInterface.class);

        dataSource = new DataSources(this);
        dataSource.open();
        user = dataSource.getTraineeDetails();
        dataSource.close();
        // When there is no connection, neither fetch starts, so m05SchoolLocation stays null and
        // the status rows are not filled in.
        if (AndroidUtils.checkYourMobileDataConnection(MasterDataNagarNigamJhansiActivity.this)) {
            new ThreadForGettingMasterData(this, "GetPersonData").execute();
            GetSchoolLocationStatusDataFromServer();

        } else
            CustomToastUtils.customToastWithImageView(MasterDataNagarNigamJhansiActivity.this, R.drawable.ic_internet_connection_not_found,
                    getResources().getString(R.string.no_internet_connectivity));

        // Routes by Location_IsVerified. "0" shows a not-verified dialog that then opens the
        // dashboard, and "1" opens the dashboard at once. "2" shows a rejection dialog, and any
        // other value shows a toast; both clear the local location and photo tables and open the
        // map. A missing location or school id takes the same clearing path. A present school id
        // with a null IsVerified does nothing.
        btn_next.setOnClickListener(view -> {
            try {
                if (m05SchoolLocation != null && m05SchoolLocation.getLocation_SchoolID() != null) {
                    if (m05SchoolLocation.getLocation_IsVerified() != null) {
                        if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0")
                                && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            // The dialog cannot be cancelled, so the OK button is the only way
                            // out, and it leads to the dashboard.
                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MasterDataNagarNigamJhansiActivity.this);
                            alertDialog.setMessage(getResources().getString(R.string.You_are_not_verified));
                            alertDialog.setCancelable(false);
                            alertDialog.setIcon(R.drawable.alert_dialog_icon);
                            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                Intent intent = new Intent(MasterDataNagarNigamJhansiActivity.this, DashboardNagarNigamJhansiActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                finish();
                            });
                            alertDialog.show();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1")
                                && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            Intent i = new Intent(MasterDataNagarNigamJhansiActivity.this, DashboardNagarNigamJhansiActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            finish();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2")
                                && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MasterDataNagarNigamJhansiActivity.this);
                            alertDialog.setMessage(getResources().getString(R.string.You_are_location_rejected));
                            alertDialog.setCancelable(false);
                            alertDialog.setIcon(R.drawable.ic_cross);
                            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                dialog.dismiss();
                                // The rejected location and its photos are deleted before the map
                                // opens, so the map screen starts with no stored location rows.
                                DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                                obj_dataSources.open();
                                obj_dataSources.delete_tbl_M05_SchoolLocation();
                                obj_dataSources.delete_tbl_M05_SchoolLocationPhoto();
                                obj_dataSources.close();
                                startActivity(new Intent(MasterDataNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class));
                                finish();
                            });
                            alertDialog.show();
                        } else {
                            // A status other than "0", "1" or "2", such as an empty string, is
                            // treated as no location at all.
                            Toast.makeText(MasterDataNagarNigamJhansiActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                            DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                            obj_dataSources.open();
                            obj_dataSources.delete_tbl_M05_SchoolLocation();
                            obj_dataSources.delete_tbl_M05_SchoolLocationPhoto();
                            obj_dataSources.close();
                            startActivity(new Intent(MasterDataNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class));
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(MasterDataNagarNigamJhansiActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                    DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                    obj_dataSources.open();
                    obj_dataSources.delete_tbl_M05_SchoolLocation();
                    obj_dataSources.delete_tbl_M05_SchoolLocationPhoto();
                    obj_dataSources.close();
                    startActivity(new Intent(MasterDataNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class));
                    finish();
                }
            } catch (Resources.NotFoundException notFoundException) {
                Log.d("TAG......", "onClick: " + notFoundException.getMessage());
            }
        });
    }

    /**
     * Shows a progress dialog the user cannot dismiss, then asks the server for the location
     * record of the stored trainee's office. The callback dismisses the dialog and either stores
     * the result or falls back to the local row.
     */
    private void GetSchoolLocationStatusDataFromServer() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        DataSources obj_dataSource = new DataSources(MasterDataNagarNigamJhansiActivity.this);
        obj_dataSource.open();
        // A trainee row must already exist, because getOffice_ID is called on this result without
        // a null check.
        Trainee obj_trainee = obj_dataSource.getTraineeDetails();
        obj_dataSource.close();

        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> call = apiRequest.GetSchoolLocationInfo(obj_trainee.getOffice_ID());
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on it,
        // so the callbacks can touch views and start activities.
        call.enqueue(new Callback<M05_SchoolLocation>() {

            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                // Success needs HTTP 200 with a parsed body; a 200 with no body takes the error
                // branch.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    m05SchoolLocation = response.body();
                    // The server copy is flagged as synced before it is written locally.
                    m05SchoolLocation.setLocation_IsSync("true");

                    // A body without a school id means the server holds no location for the
                    // office. Local location data is cleared and the user is sent to the map to
                    // supply one.
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(MasterDataNagarNigamJhansiActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                        obj_dataSources.open();
                        obj_dataSources.delete_tbl_M05_SchoolLocation();
                        obj_dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        obj_dataSources.close();
                        Intent iccIntent = new Intent(MasterDataNagarNigamJhansiActivity.this, MapsNagarNigamJhansiActivity.class);
                        startActivity(iccIntent);
                        overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        finish();
                    } else {
                        DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                        obj_dataSources.open();
                        M05_SchoolLocation obj_m05_location_verify = obj_dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        // An update by school id happens only when a local row already has a
                        // school id and a non-empty IsVerified. Otherwise, including when a local
                        // row exists with an empty status, the server record is inserted.
                        if (obj_m05_location_verify != null && obj_m05_location_verify.getLocation_SchoolID() != null
                                && obj_m05_location_verify.getLocation_IsVerified() != null && !obj_m05_location_verify.getLocation_IsVerified().equalsIgnoreCase("")) {
                            obj_dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            obj_dataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        obj_dataSources.close();
                    }
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                    Toast.makeText(MasterDataNagarNigamJhansiActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                    obj_dataSources.open();
                    m05SchoolLocation = obj_dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                    obj_dataSources.close();
                }
            }

            // On a network failure, as on an HTTP error above, the error is shown and
            // m05SchoolLocation takes the stored location, so Next routes by it rather than
            // wiping it as no location.
            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(MasterDataNagarNigamJhansiActivity.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
                DataSources obj_dataSources = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                obj_dataSources.open();
                m05SchoolLocation = obj_dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                obj_dataSources.close();
            }
        });
    }

    /**
     * Background fetch of person master data. mode is sent as the query mode, and
     * isServerConnectionFailed is set in doInBackground so onPostExecute can tell a failed request
     * from a server reply.
     */
    public class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {
        SweetAlertDialog progressDialog;
        MasterDataNagarNigamJhansiActivity context;
        String mode;
        boolean isServerConnectionFailed = false;

        public ThreadForGettingMasterData(MasterDataNagarNigamJhansiActivity context, String strMode) {
            this.context = context;
            mode = strMode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is created in onPreExecute on the UI thread and dismissed in
            // onPostExecute, so it stays up for the whole request.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            // sending server request
            Object objResponse = "ServerSideException";
            // The access token comes from the "DeviceID" preferences, and is empty when none was
            // saved.
            SharedPreferences obj_Shprefreence_DeviceID = getSharedPreferences("DeviceID", MODE_PRIVATE);
            String strToken = obj_Shprefreence_DeviceID.getString("AccessToken", "");
            // If no trainee is stored, Person_ID stays empty and the request is still sent with
            // "Person_ID=".
            String strPersonId = "";

            DataSources obj_DataSource = new DataSources(context);
            obj_DataSource.open();
            Trainee obj_Trainee = obj_DataSource.getTraineeDetails();
            if (obj_Trainee != null)
                strPersonId = String.valueOf(obj_Trainee.getTraineeID());

            try {
                SharedPreferences obj_SettingPref = getSharedPreferences("ApiURL", MODE_PRIVATE);
                // CallWebApi.url is static, so this sets the base address for every later call
                // through CallWebApi. It is null if no URL was saved.
                CallWebApi.url = obj_SettingPref.getString("URL", null);
                String strParam = "";
                // IsTrainer echoes IsHead only when it is "1"; any other or null value sends "0".
                // For example, mode GetPersonData, trainee 42 and head "1" give
                // "mode=GetPersonData&Person_ID=42&IsTrainer=1".
                if (obj_Trainee != null && obj_Trainee.getIsHead() != null && obj_Trainee.getIsHead().equalsIgnoreCase("1")) {
                    strParam = "mode=" + mode + "&Person_ID=" + strPersonId + "&IsTrainer=" + obj_Trainee.getIsHead();
                } else {
                    strParam = "mode=" + mode + "&Person_ID=" + strPersonId + "&IsTrainer=0";
                }
                // The database is closed before the network call, so it is not held open while
                // waiting on the server.
                obj_DataSource.close();
                objResponse = CallWebApi.callWebApiWihQueryString("Attendance", strParam, strToken);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;

                if (AndroidUtils.checkYourMobileDataConnection(context))
                    objResponse = "Request send not Properly";
                else
                    objResponse = "No Internet Connectivity";
            } catch (IOException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            }
            return objResponse;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            DataSources obj_DataSource = null;
            try {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // A failed request, an empty JSON array, a null result, or any text containing
                // "ResponseError" counts as a failed fetch and goes to the shared error display.
                if (result != null && !isServerConnectionFailed && !result.toString().equalsIgnoreCase("[]") && !result.toString().contains("ResponseError")) {
                    // Parsing may yield null, which leaves Next hidden. It may instead throw,
                    // which sends control to the catch at the end.
                    PersonData obj_serverData = PersonData.getobjFromServerJson(result.toString());

                    obj_DataSource = new DataSources(MasterDataNagarNigamJhansiActivity.this);
                    obj_DataSource.open();
                    // All four profile and attendance tables are cleared before inserting, so the
                    // local data mirrors this response. If a reply is parsed but empty, the tables
                    // are still cleared.
                    if (obj_serverData != null) {
                        obj_DataSource.delete_tbl_ProfilePhoto();
                        obj_DataSource.delete_tbl_ProfilePhotoData();

                        obj_DataSource.deletetbl_Attendance();
                        obj_DataSource.deletetbl_AttendancePhoto();

                        // Each profile photo is inserted as a details row. Only if that insert
                        // returns a positive id is the photo marked synced (when it has no flag)
                        // and its taking data inserted.
                        if (obj_serverData.getProfilePhoto() != null && obj_serverData.getProfilePhoto().size() > 0) {
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            for (int index = 0; index < obj_serverData.getProfilePhoto().size(); index++) {
                                profilePhotoRowId = obj_DataSource.insert_tbl_ProfilePhotoDetails(obj_serverData.getProfilePhoto().get(index));
                                if (profilePhotoRowId > 0) {
                                    if (obj_serverData.getProfilePhoto().get(index).getProfile_IsSync() == null)
                                        obj_serverData.getProfilePhoto().get(index).setProfile_IsSync("true");

                                    obj_DataSource.insert_tbl_ProfilePhotoTakingData(obj_serverData.getProfilePhoto().get(index));
                                }
                            }

                            tv_progress_ForProfile.setText(getResources().getString(R.string.yes));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        } else {
                            // The profile row is shown in both branches; only the text, colour and
                            // icon say whether photos arrived.
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            tv_progress_ForProfile.setText(getResources().getString(R.string.no));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.red));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                        }

                        if (obj_serverData.getAttendance() != null && obj_serverData.getAttendance().size() > 0) {
                            ll_forAttendanceData.setVisibility(View.VISIBLE);
                            for (int index = 0; index < obj_serverData.getAttendance().size(); index++) {
                                // A positive row id is the only gate for saving this record's
                                // photos; a failed insert skips them.
                                attendanceRowId = obj_DataSource.insertSweeperAttendanceDetails(obj_serverData.getAttendance().get(index));
                                if (attendanceRowId > 0) {
                                    if (obj_serverData.getAttendance().get(index).getObjPhoto() != null && obj_serverData.getAttendance().get(index).getObjPhoto().size() > 0) {

                                        // Each photo of the current record is linked to the
                                        // attendance row just inserted, which is the last row of
                                        // the table cleared above.
                                        List<tbl_Attendance> lstAttendance = obj_DataSource.getListOf_tbl_Attendance();

                                        // If the attendance list reads back empty, this record's
                                        // photos are not stored.
                                        if (lstAttendance != null && lstAttendance.size() > 0) {
                                            for (int index2 = 0; index2 < obj_serverData.getAttendance().get(index).getObjPhoto().size(); index2++) {
                                                obj_DataSource.insertSweeperPhotoAttendanceDetails(obj_serverData.getAttendance().get(index).getObjPhoto().get(index2), lstAttendance.get(lstAttendance.size() - 1).getCommonId());
                                            }
                                        }
                                    }
                                }
                            }
                            tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        } else {
                            // With no attendance in the reply, the status reflects whatever
                            // getSweeperAttendanceDetailList still returns locally.
                            List<tbl_Attendance> lstAttendance = obj_DataSource.getSweeperAttendanceDetailList();
                            if (lstAttendance != null && lstAttendance.size() > 0) {
                                ll_forAttendanceData.setVisibility(View.VISIBLE);
                                tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                                tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                                iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                            } else {
                                ll_forAttendanceData.setVisibility(View.VISIBLE);
                                tv_progress_ForAttendance.setText(getResources().getString(R.string.no));
                                tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.red));
                                iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                            }
                        }
                        // Next becomes visible only after a parsed reply has been stored, whatever
                        // the two status values show.
                        btn_next.setVisibility(View.VISIBLE);
                    } else {
                        // A reply that parses to null hides Next, so the user cannot move on
                        // without person data.
                        btn_next.setVisibility(View.GONE);
                        Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    obj_DataSource.close();
                } else {
                    // Gets the raw result and the failure flag, so it can show the network
                    // message, the server error text or the default "ServerSideException".
                    ResponseStatusCode.showResponseError(context, result, isServerConnectionFailed);
                }
            } catch (Exception ex) {
                ex.getMessage();
                if (obj_DataSource != null)
                    obj_DataSource.close();
                Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void findViewByIds() {
        btn_next = findViewById(R.id.btn_next);
        ll_forProfileData = findViewById(R.id.ll_forProfileData);
        ll_forAttendanceData = findViewById(R.id.ll_forAttendanceData);
        iv_sync_forProfile = findViewById(R.id.iv_sync_forProfile);
        iv_sync_forAttendance = findViewById(R.id.iv_sync_forAttendance);
        tv_progress_ForProfile = findViewById(R.id.tv_progress_ForProfile);
        tv_progress_ForAttendance = findViewById(R.id.tv_progress_ForAttendance);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

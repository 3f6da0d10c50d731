/*
 * Fetches a trainee's master data and school-location status from the server, stores both in the
 * local database, and then routes the user onward. On a live connection, onCreate starts two loads
 * at once. ThreadForGettingMasterData calls the "Attendance" web API in the background and, in
 * onPostExecute, replaces the local profile-photo and attendance tables and marks each section yes
 * or no. GetSchoolLocationStatusDataFromServer makes a Retrofit call that fills m05SchoolLocation
 * and inserts or updates the local location row. The next button reads m05SchoolLocation's
 * verification flag to pick the dashboard or the map screen.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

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

public class MasterDataAbhudayActivity extends AppCompatActivity {
    LinearLayout ll_forProfileData, ll_forAttendanceData;
    ImageView iv_sync_forProfile, iv_sync_forAttendance;
    AppCompatTextView tv_progress_ForProfile, tv_progress_ForAttendance;
    AppCompatButton btn_next;
    Trainee user;
    DataSources dataSource;
    /**
     * Hold the row id returned by the latest insert in the onPostExecute loops. Only a value above
     * zero lets the matching child rows (photo data or attendance photos) be inserted.
     */
    long profileInsertId = 0, attendanceInsertId = 0;
    RetrofitInterface apiRequest;
    /**
     * Null until the Retrofit callback receives a 200 response with a body. A click on next while
     * it is still null, for example after a failed or pending call, takes the "location not found"
     * path to the map screen.
     */
    private M05_SchoolLocation m05SchoolLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_data_abhuday);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.master_data_page));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound here, before the click listener and the async callbacks touch
        // btn_next and the status views.
        findViewByIds();
        // Referance Retrofit interface to be used
        apiRequest = ApiClassRatiDevi.getRetrofitInstance().create(RetrofitInterface.class);
        dataSource = new DataSources(this);
        dataSource.open();
        user = dataSource.getTraineeDetails();
        dataSource.close();
        // Both server loads start only when a data connection is found. Otherwise only a toast
        // appears, and m05SchoolLocation stays null.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            new ThreadForGettingMasterData(this, "GetPersonData").execute();
            GetSchoolLocationStatusDataFromServer();
        } else {
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }
        btn_next.setOnClickListener(view -> {
            try {
                // Routes on the verification flag. "0" shows a notice and then opens the
                // dashboard, and "1" opens it directly. "2" and any other non-null value clear the
                // local location tables and open the map. If the flag is null, the click does
                // nothing.
                if (m05SchoolLocation != null && m05SchoolLocation.getLocation_SchoolID() != null) {
                    if (m05SchoolLocation.getLocation_IsVerified() != null) {
                        // Pending verification: the dialog cannot be dismissed by back or an
                        // outside touch, and its OK button still continues to the dashboard.
                        if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(MasterDataAbhudayActivity.this);
                            dialog.setMessage(getResources().getString(R.string.You_are_not_verified));
                            dialog.setCancelable(false);
                            dialog.setIcon(R.drawable.alert_dialog_icon);
                            // Confirm Yes
                            dialog.setPositiveButton(getResources().getString(R.string.ok),
                                    (dialoginterface, i) -> {
                                        Intent intent = new Intent(MasterDataAbhudayActivity.this, DashboardAbhudayActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                        finish();
                                    });
                            dialog.show();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            Intent intent = new Intent(MasterDataAbhudayActivity.this, DashboardAbhudayActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            finish();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(MasterDataAbhudayActivity.this);
                            dialog.setMessage(getResources().getString(R.string.You_are_location_rejected));
                            dialog.setCancelable(false);
                            dialog.setIcon(R.drawable.ic_cross);
                            // Confirm Yes
                            dialog.setPositiveButton(getResources().getString(R.string.ok),
                                    (dialoginterface, i) -> {
                                        // The stored location and its photos are deleted before
                                        // the map opens, so the rejected location is not kept
                                        // locally.
                                        dialoginterface.dismiss();
                                        DataSources src = new DataSources(MasterDataAbhudayActivity.this);
                                        src.open();
                                        src.delete_tbl_M05_SchoolLocation();
                                        src.delete_tbl_M05_SchoolLocationPhoto();
                                        src.close();

                                        Intent intent = new Intent(MasterDataAbhudayActivity.this, MapsAbhudayActivity.class);
                                        startActivity(intent);
                                        finish();
                                    });
                            dialog.show();
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                            DataSources src = new DataSources(MasterDataAbhudayActivity.this);
                            src.open();
                            src.delete_tbl_M05_SchoolLocation();
                            src.delete_tbl_M05_SchoolLocationPhoto();
                            src.close();
                            Intent intent = new Intent(MasterDataAbhudayActivity.this, MapsAbhudayActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // No location object, or one without a school id, has the same effect: a
                    // toast, the local location tables are cleared, and the map screen opens.
                    Toast.makeText(this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                    DataSources src = new DataSources(MasterDataAbhudayActivity.this);
                    src.open();
                    src.delete_tbl_M05_SchoolLocation();
                    src.delete_tbl_M05_SchoolLocationPhoto();
                    src.close();
                    Intent intent = new Intent(MasterDataAbhudayActivity.this, MapsAbhudayActivity.class);
                    startActivity(intent);
                    finish();
                }

            } catch (Resources.NotFoundException e) {
                Log.d("TAG......", "onClick: " + e.getMessage());
            }
        });

    }

    // method to call retrofit retrofit
    private void GetSchoolLocationStatusDataFromServer() {
        /* set the progress dialog*/
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        // The progress dialog cannot be cancelled and stays up until onResponse or onFailure
        // dismisses it.
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // Call the retrofit interface
        DataSources src = new DataSources(this);
        src.open();
        Trainee trainee = src.getTraineeDetails();
        src.close();
        // Replaces the interface built in onCreate with one from ApiClassRatiDevi.getClient() for this
        // call.
        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // The location status is requested by the trainee's office id, which is read fresh from
        // the local database just above.
        final Call<M05_SchoolLocation> call = apiRequest.GetSchoolLocationInfo(trainee.getOffice_ID());
        call.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                // Only a 200 status with a non-null body is used. Any other response falls to the
                // else branch, which shows the HTTP code.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    m05SchoolLocation = response.body();
                    // The server copy is marked as synced before it is written locally.
                    m05SchoolLocation.setLocation_IsSync("true");
                    // A response without a school id means the server holds no location for this
                    // office. Local location data is cleared, and the user is sent to capture one
                    // on the map.
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(MasterDataAbhudayActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();

                        DataSources src = new DataSources(MasterDataAbhudayActivity.this);
                        src.open();
                        src.delete_tbl_M05_SchoolLocation();
                        src.delete_tbl_M05_SchoolLocationPhoto();
                        src.close();

                        Intent intent = new Intent(MasterDataAbhudayActivity.this, MapsAbhudayActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        finish();
                    } else {

                        DataSources src = new DataSources(MasterDataAbhudayActivity.this);
                        src.open();
                        // If a local row already exists with a school id and a non-empty verified
                        // flag, it is updated by the server's school id. Otherwise the server
                        // record is inserted as a new row.
                        M05_SchoolLocation data = src.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (data != null && data.getLocation_SchoolID() != null && data.getLocation_IsVerified() != null && !data.getLocation_IsVerified().equalsIgnoreCase("")) {
                            src.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            src.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        src.close();
                    }
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(MasterDataAbhudayActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                // On failure the dialog is only dismissed, and m05SchoolLocation keeps its
                // previous value.
                if (pDialog != null)
                    if (pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
            }
        });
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

    /**
     * Runs one web-API request for the given mode on a background thread and applies the result on
     * the UI thread. isServerConnectionFailed carries the outcome from doInBackground to
     * onPostExecute.
     */
    public class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {
        SweetAlertDialog progressDialog;
        MasterDataAbhudayActivity context;
        String mode;
        boolean isServerConnectionFailed = false;

        public ThreadForGettingMasterData(MasterDataAbhudayActivity context, String mode) {
            this.context = context;
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before doInBackground starts. onPostExecute dismisses it on
            // every path that reaches its try block.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            String token = "", pid = "";
            // Stays "ServerSideException" if any exception other than the host or socket ones is
            // caught. Those socket cases overwrite it with a connectivity message.
            Object result = "ServerSideException";
            SharedPreferences sp = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // The access token comes from the "DeviceID" preferences and is "" if none is stored.
            token = sp.getString("AccessToken", "");

            DataSources src = new DataSources(context);
            src.open();
            Trainee data = src.getTraineeDetails();
            if (data != null) {
                // Person_ID stays "" when no trainee row exists locally.
                pid = String.valueOf(data.getTraineeID());

            }
            try {

                SharedPreferences shre = getSharedPreferences("ApiURL", MODE_PRIVATE);
                // The static base URL of CallWebApi is set from the "ApiURL" preferences before
                // each call, and is null if no URL is stored.
                CallWebApi.url = shre.getString("URL", null);
                String queryString = "";
                // IsTrainer is "1" only when IsHead equals "1", case ignored. Otherwise it is "0".
                // For example, a head trainee with id 25 sends
                // "mode=GetPersonData&Person_ID=25&IsTrainer=1".
                if (data != null && data.getIsHead() != null && data.getIsHead().equalsIgnoreCase("1")) {
                    queryString = "mode=" + mode + "&Person_ID=" + pid + "&IsTrainer=" + data.getIsHead();
                } else {
                    queryString = "mode=" + mode + "&Person_ID=" + pid + "&IsTrainer=0";
                }
                src.close();
                result = CallWebApi.callWebApiWihQueryStringAbhuday("Attendance", queryString, token);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
                // The message depends on the connection state at the moment of failure. It
                // separates a request that did not go through from a device with no connectivity.
                result = AndroidUtils.checkYourMobileDataConnection(context) ? "Request send not Properly" : "No Internet Connectivity";
            } catch (IOException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // The data counts as usable only if it is non-null, the request did not fail, and
                // the text is neither "[]" nor contains "ResponseError". Every other case goes to
                // ResponseStatusCode.showResponseError.
                if (result != null && !isServerConnectionFailed && !result.toString().equalsIgnoreCase("[]") && !result.toString().contains("ResponseError")) {
                    PersonData data = PersonData.getobjFromServerJson(result.toString());
                    DataSources src = new DataSources(MasterDataAbhudayActivity.this);
                    src.open();
                    try {
                    if (data != null) {
                        // Profile and attendance tables, with their photo tables, are emptied
                        // before reinsertion, so the local copy becomes exactly what this response
                        // holds.
                        src.delete_tbl_ProfilePhoto();
                        src.delete_tbl_ProfilePhotoData();

                        src.deletetbl_Attendance();
                        src.deletetbl_AttendancePhoto();

                        if (data.getProfilePhoto() != null && data.getProfilePhoto().size() > 0) {
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            for (int i = 0; i < data.getProfilePhoto().size(); i++) {
                                profileInsertId = src.insert_tbl_ProfilePhotoDetails(data.getProfilePhoto().get(i));
                                // The second profile row is written only when the first insert
                                // returned a positive id. A null IsSync is set to "true" so
                                // server-sourced rows count as synced.
                                if (profileInsertId > 0) {
                                    if (data.getProfilePhoto().get(i).getProfile_IsSync() == null) {
                                        data.getProfilePhoto().get(i).setProfile_IsSync("true");
                                    }
                                    src.insert_tbl_ProfilePhotoTakingData(data.getProfilePhoto().get(i));
                                }
                            }
                            tv_progress_ForProfile.setText(getResources().getString(R.string.yes));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        } else {
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            tv_progress_ForProfile.setText(getResources().getString(R.string.no));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.red));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                        }
                        if (data.getAttendance() != null && data.getAttendance().size() > 0) {
                            ll_forAttendanceData.setVisibility(View.VISIBLE);
                            for (int i = 0; i < data.getAttendance().size(); i++) {
                                attendanceInsertId = src.insertSweeperAttendanceDetails(data.getAttendance().get(i));
                                if (attendanceInsertId > 0) {
                                    if (data.getAttendance().get(i).getObjPhoto() != null && data.getAttendance().get(i).getObjPhoto().size() > 0) {
                                        // The photos of attendance i are linked to the CommonId of
                                        // the last row in getListOf_tbl_Attendance. With three
                                        // rows there, each photo gets the CommonId of the row at
                                        // index 2.
                                        List<tbl_Attendance> getAttendanceData = src.getListOf_tbl_Attendance();
                                        if (getAttendanceData != null && getAttendanceData.size() > 0) {
                                            for (int k = 0; k < data.getAttendance().get(i).getObjPhoto().size(); k++) {
                                                src.insertSweeperPhotoAttendanceDetails(data.getAttendance().get(i).getObjPhoto().get(k), getAttendanceData.get(getAttendanceData.size() - 1).getCommonId());
                                            }
                                        }
                                    }
                                }
                            }
                            tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        } else {
                            // With no attendance in the response, the status depends on what
                            // getSweeperAttendanceDetailList returns after the deletes above. Any
                            // row there marks the section yes.
                            List<tbl_Attendance> getAttendanceData = src.getSweeperAttendanceDetailList();
                            if (getAttendanceData != null && getAttendanceData.size() > 0) {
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
                        // The next button is shown only after a response has parsed into a
                        // non-null PersonData. A parse yielding null hides it instead.
                        btn_next.setVisibility(View.VISIBLE);
                    } else {
                        btn_next.setVisibility(View.GONE);
                        Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    } finally {
                        // The database is closed even if an insert or a view update throws. The
                        // outer catch then handles that exception.
                        src.close();
                    }
                } else {
                    ResponseStatusCode.showResponseError(context, result, isServerConnectionFailed);
                }
            } catch (Exception e) {
                // Any exception while applying the result hides the next button, so the user
                // cannot proceed on partial data.
                Log.e("MasterDataAbhuday", "onPostExecute: " + e.getMessage(), e);
                btn_next.setVisibility(View.GONE);
                Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

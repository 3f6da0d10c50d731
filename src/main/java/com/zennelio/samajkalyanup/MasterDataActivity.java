/*
 * Downloads a trainee's server data and shows whether it arrived, then decides where the Next
 * button leads. onCreate reads the trainee from the local database and, when a connection exists,
 * starts two independent requests. ThreadForGettingMasterData fetches profile photos and
 * attendance and replaces those local tables. GetSchoolLocationStatusDataFromServer stores the
 * school location status and, whatever its outcome, chains into getMasterData, which replaces the
 * lookup tables. The Next handler reads m05SchoolLocation, which stays null until the location
 * reply arrives, so pressing Next before then takes the location-not-found path.
 */
package com.zennelio.samajkalyanup;

import android.content.Context;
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

import com.zennelio.samajkalyanup.Abhyuyday.DashboardAbhudayActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.PersonData;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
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

/**
 * Views, the trainee and the fetched location are activity fields so the AsyncTask, the Retrofit
 * callbacks and the Next handler can all read and update them.
 */
public class MasterDataActivity extends AppCompatActivity {

    /**
     * These view fields are null until findViewByIds runs in onCreate; onPostExecute writes the
     * sync result into them.
     */
    LinearLayout ll_forProfileData, ll_forAttendanceData;
    ImageView iv_sync_forAttendance, iv_sync_forProfile;
    AppCompatTextView tv_progress_ForProfile, tv_progress_ForAttendance;
    AppCompatButton btn_next;

    /**
     * Used only in onCreate to read the trainee; every other method opens and closes its own
     * DataSources.
     */
    DataSources dataSource;
    /**
     * Loaded once in onCreate and never refreshed; the Next routing and every getMasterData call
     * read it.
     */
    Trainee user;
    RetrofitInterface apiRequest;

    /**
     * Each holds the return value of the latest insert only; every loop iteration overwrites the
     * previous one.
     */
    long lastProfilePhotoId = 0, lastAttendanceId = 0;

    /**
     * Set only by a successful location reply; the Next handler treats null as location not found.
     */
    private M05_SchoolLocation m05SchoolLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_data);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.master_data_page));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();

        // The Retrofit client built here is replaced with ApiClass.getClient in getMasterData and
        // GetSchoolLocationStatusDataFromServer before either one calls the server.
        apiRequest = ApiClass.getRetrofitInstance(this).create(RetrofitInterface.class);

        dataSource = new DataSources(this);
        // The database is opened just long enough to read the trainee row and then closed.
        dataSource.open();
        user = dataSource.getTraineeDetails();
        dataSource.close();

        // Without a connection neither request starts, so m05SchoolLocation stays null and Next
        // sends the user to MapsActivity after clearing the stored location.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            // "GetPersonData" becomes the mode query parameter of the web call.
            new ThreadForGettingMasterData(this, "GetPersonData").execute();
            GetSchoolLocationStatusDataFromServer();
        } else {
            CustomToastUtils.customToastWithImageView(
                    this,
                    R.drawable.ic_internet_connection_not_found,
                    getResources().getString(R.string.no_internet_connectivity)
            );
        }

        // Routing on Location_IsVerified: "0" shows a not-verified notice and then opens a
        // dashboard; "1" opens a dashboard directly; "2" shows a rejection notice, clears the
        // stored location and opens MapsActivity; any other non-null value clears it and opens
        // MapsActivity. When IsVerified is null but the school ID is set, no branch runs and the
        // click does nothing.
        btn_next.setOnClickListener(v -> {
            try {
                if (m05SchoolLocation != null && m05SchoolLocation.getLocation_SchoolID() != null) {
                    if (m05SchoolLocation.getLocation_IsVerified() != null) {

                        // Unverified is not a block: after the user taps OK, they reach the same
                        // dashboard as a verified user.
                        if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(getResources().getString(R.string.You_are_not_verified));
                            builder.setCancelable(false);
                            builder.setIcon(R.drawable.alert_dialog_icon);
                            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                // Dashboard choice, the same in every branch: IsATSSchool "0"
                                // always gives DashboardActivity whatever IsHead is. Otherwise
                                // IsHead "1" gives DashboardNew, and anything else gives
                                // DashboardActivity.
                                // An Abhyuday user goes to the Abhyuday dashboard, as the splash routes it.
                                if (user != null && "1".equalsIgnoreCase(user.getAbhuday())) {
                                    startActivity(new Intent(this, DashboardAbhudayActivity.class));
                                    finish();
                                } else if (user.getIsATSSchool() != null && "0".equalsIgnoreCase(user.getIsATSSchool())) {
                                    Intent intent = new Intent(this, DashboardActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                    finish();
                                } else if (user != null && "1".equalsIgnoreCase(user.getIsHead())) {
                                    Intent intent = new Intent(this, DashboardNew.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                    finish();
                                } else {
                                    Intent intent = new Intent(this, DashboardActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                    finish();
                                }
                            });
                            builder.show();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            if (user != null && "1".equalsIgnoreCase(user.getAbhuday())) {
                                startActivity(new Intent(this, DashboardAbhudayActivity.class));
                                finish();
                            } else if (user.getIsATSSchool() != null && "0".equalsIgnoreCase(user.getIsATSSchool())) {
                                Intent intent = new Intent(this, DashboardActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                finish();
                            } else if (user != null && "1".equalsIgnoreCase(user.getIsHead())) {
                                Intent intent = new Intent(this, DashboardNew.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                finish();
                            } else {
                                Intent intent = new Intent(this, DashboardActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                finish();
                            }
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(getResources().getString(R.string.You_are_location_rejected));
                            builder.setCancelable(false);
                            builder.setIcon(R.drawable.ic_cross);
                            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                dialog.dismiss();

                                // The stored location row and its photos are deleted before
                                // MapsActivity opens; finish() removes this screen from the back
                                // stack.
                                DataSources dataSources = new DataSources(this);
                                dataSources.open();
                                dataSources.delete_tbl_M05_SchoolLocation();
                                dataSources.delete_tbl_M05_SchoolLocationPhoto();
                                dataSources.close();

                                Intent intent = new Intent(this, MapsActivity.class);
                                startActivity(intent);
                                finish();
                            });
                            builder.show();
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();

                            DataSources dataSources = new DataSources(this);
                            dataSources.open();
                            dataSources.delete_tbl_M05_SchoolLocation();
                            dataSources.delete_tbl_M05_SchoolLocationPhoto();
                            dataSources.close();

                            Intent intent = new Intent(this, MapsActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                } else {
                    // Reached when no location reply has arrived yet or the reply carried no
                    // school ID.
                    Toast.makeText(this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();

                    DataSources dataSources = new DataSources(this);
                    dataSources.open();
                    dataSources.delete_tbl_M05_SchoolLocation();
                    dataSources.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources.close();

                    Intent intent = new Intent(this, MapsActivity.class);
                    startActivity(intent);
                    finish();
                }
            } catch (Resources.NotFoundException e) {
                Log.d("TAG......", "onClick: " + e.getMessage());
            }
        });
    }

    /**
     * The server call runs on a worker thread in doInBackground, while onPreExecute and
     * onPostExecute run on the UI thread. As an inner class it writes directly to the activity's
     * views and ID fields. The result is either the server reply or a failure string.
     */
    public class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {
        MasterDataActivity context;
        String mode;
        SweetAlertDialog progressDialog;
        /**
         * Set by any catch in doInBackground; onPostExecute then skips parsing and passes the
         * result to showResponseError.
         */
        boolean isServerConnectionFailed = false;

        public ThreadForGettingMasterData(MasterDataActivity ct, String mode) {
            this.context = ct;
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            // An empty token is sent when no AccessToken has been stored.
            SharedPreferences deviceIdPrefs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            String accessToken = deviceIdPrefs.getString("AccessToken", "");
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            Trainee trainee = dataSources.getTraineeDetails();
            // With no trainee row, Person_ID goes out empty:
            // "mode=GetPersonData&Person_ID=&IsTrainer=0".
            String personId = "";
            if (trainee != null) {
                personId = String.valueOf(trainee.getTraineeID());
            }

            // This default is returned whenever an exception is caught that does not set its own
            // message, for example an IOException.
            Object strResponse = "ServerSideException";
            try {
                SharedPreferences offlinePrefs = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                // CallWebApi.url is static and shared, so this assignment also changes the base
                // URL for every later CallWebApi request; it is null if no URL was saved.
                CallWebApi.url = offlinePrefs.getString("URL", null);
                // Example: trainee 42 with IsHead "1" gives
                // "mode=GetPersonData&Person_ID=42&IsTrainer=1"; any other IsHead value keeps
                // IsTrainer=0.
                String stringURL = "mode=" + mode + "&Person_ID=" + personId + "&IsTrainer=0";
                if (trainee != null) {
                    if (trainee.getIsHead() != null && trainee.getIsHead().equalsIgnoreCase("1")) {
                        stringURL = "mode=" + mode + "&Person_ID=" + personId + "&IsTrainer=" + trainee.getIsHead();
                    }
                } else {
                    // This rebuilds the same string as the default above, so a missing trainee
                    // still sends IsTrainer=0.
                    stringURL = "mode=" + mode + "&Person_ID=" + personId + "&IsTrainer=0";
                }
                // The database is closed before the blocking network call, so it is not held open
                // while waiting.
                dataSources.close();
                strResponse = CallWebApi.callWebApiWihQueryString("Attendance", stringURL, accessToken);
            } catch (ClientProtocolException e1) {
                e1.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException ue) {
                ue.printStackTrace();
                isServerConnectionFailed = true;
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    strResponse = "Request send not Properly";
                } else {
                    strResponse = "No Internet Connectivity";
                }
            } catch (IOException e2) {
                isServerConnectionFailed = true;
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            }
            return strResponse;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The progress dialog is dismissed first, so it closes on both the success path
                // and the error path.
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

                // The reply is parsed only when the request did not fail and it is non-null, not
                // the literal "[]" and does not contain "ResponseError". Anything else goes to
                // showResponseError together with the connection-failure flag.
                if (result != null && !isServerConnectionFailed && !result.toString().equalsIgnoreCase("[]") && !result.toString().contains("ResponseError")) {
                    // A parse result of null goes to the else branch, which hides Next and shows
                    // data-not-found.
                    PersonData personData = PersonData.getobjFromServerJson(result.toString());

                    DataSources dataSources = new DataSources(MasterDataActivity.this);
                    dataSources.open();
                    // The finally block closes the database even when an insert or view update
                    // throws; the outer catch then shows data-not-found.
                    try {
                    if (personData != null) {
                        // All four local tables are cleared before inserting, so the server reply
                        // replaces what was stored even when it carries empty lists.
                        dataSources.delete_tbl_ProfilePhoto();
                        dataSources.delete_tbl_ProfilePhotoData();
                        dataSources.deletetbl_Attendance();
                        dataSources.deletetbl_AttendancePhoto();

                        if (personData.getProfilePhoto() != null && personData.getProfilePhoto().size() > 0) {
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            for (int i = 0; i < personData.getProfilePhoto().size(); i++) {

                                // A returned ID greater than 0 counts as a successful insert; only
                                // then is the matching photo-taking row written.
                                lastProfilePhotoId = dataSources.insert_tbl_ProfilePhotoDetails(personData.getProfilePhoto().get(i));

                                if (lastProfilePhotoId > 0) {
                                    // A server row with no sync flag is stored as synced "true".
                                    if (personData.getProfilePhoto().get(i).getProfile_IsSync() == null) {
                                        personData.getProfilePhoto().get(i).setProfile_IsSync("true");
                                    }
                                    dataSources.insert_tbl_ProfilePhotoTakingData(personData.getProfilePhoto().get(i));
                                }
                            }
                            tv_progress_ForProfile.setText(getResources().getString(R.string.yes));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        } else {
                            // The profile row is shown in both cases; only its text, colour and
                            // icon say whether data came back.
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            tv_progress_ForProfile.setText(getResources().getString(R.string.no));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.red));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                        }

                        if (personData.getAttendance() != null && personData.getAttendance().size() > 0) {
                            ll_forAttendanceData.setVisibility(View.VISIBLE);

                            for (int i = 0; i < personData.getAttendance().size(); i++) {
                                // Each attendance record is inserted first; its photos follow only
                                // if the insert returned a positive ID and the record has at least
                                // one photo.
                                lastAttendanceId = dataSources.insertSweeperAttendanceDetails(personData.getAttendance().get(i));

                                if (lastAttendanceId > 0 && personData.getAttendance().get(i).getObjPhoto() != null && personData.getAttendance().get(i).getObjPhoto().size() > 0) {
                                    // Photos are linked to the CommonId of the last element
                                    // returned by getListOf_tbl_Attendance, so the link depends on
                                    // the order that query returns rows in.
                                    List<tbl_Attendance> lstAttendance = dataSources.getListOf_tbl_Attendance();

                                    if (lstAttendance != null && lstAttendance.size() > 0) {
                                        // Example: a record with 3 photos inserts 3 photo rows,
                                        // all carrying the same CommonId.
                                        for (int j = 0; j < personData.getAttendance().get(i).getObjPhoto().size(); j++) {
                                            dataSources.insertSweeperPhotoAttendanceDetails(personData.getAttendance().get(i).getObjPhoto().get(j), lstAttendance.get(lstAttendance.size() - 1).getCommonId());
                                        }
                                    }
                                }
                            }

                            tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        } else {
                            // The server sent no attendance; the status shows yes only if
                            // getSweeperAttendanceDetailList still returns rows after the deletes
                            // above.
                            List<tbl_Attendance> lstAttendance = dataSources.getSweeperAttendanceDetailList();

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
                        // Next becomes visible only after the person data has parsed into a
                        // non-null object.
                        btn_next.setVisibility(View.VISIBLE);
                    } else {
                        // An unparseable reply hides Next, so the user cannot go on from this
                        // screen.
                        btn_next.setVisibility(View.GONE);
                        Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    } finally {
                        dataSources.close();
                    }
                } else {
                    // This branch handles a null result, the literal "[]", a reply containing
                    // "ResponseError", or a failed request.
                    ResponseStatusCode.showResponseError(context, result, isServerConnectionFailed);
                }
            } catch (Exception ex) {
                ex.getMessage();
                Log.d("TAG......", "onPostExecute: " + ex.getMessage());
                Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces 15 local lookup tables (years, places, categories, classes and so on) with the
     * lists returned for personId. Every table is deleted before any insert, so a list that is
     * missing or empty leaves its table empty. Retrofit's enqueue delivers the callbacks on the
     * main thread on Android, so the inserts run there.
     */
    private void getMasterData(String personId) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(MasterDataActivity.this);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        apiRequest = ApiClass.getClient(this).create(RetrofitInterface.class);
        SweetAlertDialog finalProgressDialog = progressDialog;
        apiRequest.getMasterData(personId).enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                // Only HTTP 200 with a body is stored; any other response leaves every lookup
                // table unchanged.
                if (response != null && response.body() != null && response.code() == 200) {
                    MasterDataStudent masterData = response.body();
                    DataSources dataSources = new DataSources(MasterDataActivity.this);
                    dataSources.open();
                    // All 15 deletes run before any insert; a reply whose lists are all null still
                    // empties every table.
                    dataSources.delete_tbl_AcademicYear();
                    dataSources.delete_tbl_Occupation();
                    dataSources.delete_tbl_Qualification();
                    dataSources.delete_tbl_Religion();
                    dataSources.delete_tbl_District();
                    dataSources.delete_tbl_Block();
                    dataSources.delete_tbl_Town();
                    dataSources.delete_tblSpecialCategory();
                    dataSources.delete_tblCategory();
                    dataSources.delete_tblRelation();
                    dataSources.delete_tblHouse();
                    dataSources.delete_tblStream();
                    dataSources.delete_tbClassStudentRegistration();
                    dataSources.delete_tbSectionStudentRegistration();
                    dataSources.delete_tblOrgUnitSections();

                    List<lstAcademicYear> lstAcademicYear = masterData.getLstAcademicYear();
                    List<lstBlocks> lstBlocks = masterData.getLstBlocks();
                    List<lstDistrict> lstDistrict = masterData.getLstDistrict();
                    List<lstOccupation> lstOccupation = masterData.getLstOccupation();
                    List<lstReligion> lstReligion = masterData.getLstReligion();
                    List<lstQualification> lstQualification = masterData.getLstQualification();
                    List<lstTown> lstTown = masterData.getLstTown();
                    List<ListOfSpecialCategory> listOfSpecialCategoryList = masterData.getListOfSpecialCategory();
                    List<ListOfCategory> listOfCategoryList = masterData.getListOfCategory();
                    List<ListOfRelation> listOfRelationList = masterData.getListOfRelation();
                    List<ListOfHouse> listOfHouseList = masterData.getListOfHouse();
                    List<lstClass> lstClassList = masterData.getLstClass();
                    List<lstSection> lstSectionList = masterData.getLstSection();
                    List<lstStream> lstStreamList = masterData.getLstStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSectionsList = masterData.getListOfOrgUnitSections();


                    // Each list is inserted only when it is non-null and non-empty; for example, 5
                    // academic years give 5 insert_tbl_AcademicYear calls.
                    if (lstAcademicYear != null && lstAcademicYear.size() > 0) {
                        for (lstAcademicYear acdyr : lstAcademicYear) {
                            dataSources.insert_tbl_AcademicYear(acdyr);
                        }
                    }
                    if (lstBlocks != null && lstBlocks.size() > 0) {
                        for (lstBlocks obj : lstBlocks) {
                            dataSources.insert_tbl_Block(obj);
                        }
                    }
                    if (lstDistrict != null && lstDistrict.size() > 0) {
                        for (lstDistrict obj : lstDistrict) {
                            dataSources.insert_tbl_District(obj);
                        }
                    }
                    if (lstOccupation != null && lstOccupation.size() > 0) {
                        for (lstOccupation obj : lstOccupation) {
                            dataSources.insert_tbl_Occupation(obj);
                        }
                    }
                    if (lstReligion != null && lstReligion.size() > 0) {
                        for (lstReligion obj : lstReligion) {
                            dataSources.insert_tbl_Religion(obj);
                        }
                    }
                    if (lstQualification != null && lstQualification.size() > 0) {
                        for (lstQualification obj : lstQualification) {
                            dataSources.insert_tbl_Qualification(obj);
                        }
                    }
                    if (lstTown != null && lstTown.size() > 0) {
                        for (lstTown obj : lstTown) {
                            dataSources.insert_tbl_Town(obj);
                        }
                    }
                    if (listOfSpecialCategoryList != null && listOfSpecialCategoryList.size() > 0) {
                        for (ListOfSpecialCategory obj : listOfSpecialCategoryList) {
                            dataSources.insert_tblSpecialCategory(obj);
                        }
                    }
                    if (listOfCategoryList != null && listOfCategoryList.size() > 0) {
                        for (ListOfCategory obj : listOfCategoryList) {
                            dataSources.insert_tblCategory(obj);
                        }
                    }
                    if (listOfRelationList != null && listOfRelationList.size() > 0) {
                        for (ListOfRelation obj : listOfRelationList) {
                            dataSources.insert_tblRelation(obj);
                        }
                    }
                    if (listOfHouseList != null && listOfHouseList.size() > 0) {
                        for (ListOfHouse obj : listOfHouseList) {
                            dataSources.insert_tblHouse(obj);
                        }
                    }
                    if (lstClassList != null && lstClassList.size() > 0) {
                        for (lstClass obj : lstClassList) {
                            dataSources.insert_tbClassStudentRegistration(obj);
                        }
                    }
                    if (lstSectionList != null && lstSectionList.size() > 0) {
                        for (lstSection obj : lstSectionList) {
                            dataSources.insert_tbl_tbSectionStudentRegistration(obj);
                        }
                    }
                    if (lstStreamList != null && lstStreamList.size() > 0) {
                        for (lstStream obj : lstStreamList) {
                            dataSources.insert_tblStream(obj);
                        }
                    }
                    if (listOfOrgUnitSectionsList != null && listOfOrgUnitSectionsList.size() > 0) {
                        for (ListOfOrgUnitSections obj : listOfOrgUnitSectionsList) {
                            dataSources.insert_tblOrgUnitSections(obj);
                        }
                    }

                    // The progress dialog stays up until every insert has finished.
                    dataSources.close();
                    if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                        finalProgressDialog.dismissWithAnimation();
                    }
                } else {
                    if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                        finalProgressDialog.dismissWithAnimation();
                    }
                    // The error toast shows the HTTP code; a 200 reply with no body reaches here
                    // and shows 200.
                    Toast.makeText(MasterDataActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (finalProgressDialog != null && finalProgressDialog.isShowing()) {
                    finalProgressDialog.dismissWithAnimation();
                }
                Toast.makeText(MasterDataActivity.this, "त्रुटि " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the location verification record for the trainee's office and stores it locally,
     * then always calls getMasterData, whether the call succeeds, returns an error or fails. The
     * master data download therefore starts only after this request has finished.
     */
    private void GetSchoolLocationStatusDataFromServer() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // The trainee is read again here for its Office_ID, separately from the user field.
        DataSources ds = new DataSources(this);
        ds.open();
        Trainee trainee = ds.getTraineeDetails();
        ds.close();

        apiRequest = ApiClass.getClient(this).create(RetrofitInterface.class);
        // The request is keyed by Office_ID, while getMasterData below uses the TraineeID from the
        // user field.
        apiRequest.GetSchoolLocationInfo(trainee.getOffice_ID()).enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                if (response != null && response.body() != null && response.code() == 200) {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    m05SchoolLocation = response.body();
                    // The server copy is marked as synced before it is stored or read by the Next
                    // handler.
                    m05SchoolLocation.setLocation_IsSync("true");

                    // With no school ID, the stored location is cleared and MapsActivity opens;
                    // finish() does not end this method, so the getMasterData call below still
                    // runs.
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(MasterDataActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dataSources = new DataSources(MasterDataActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_M05_SchoolLocation();
                        dataSources.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources.close();

                        Intent intent = new Intent(MasterDataActivity.this, MapsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        finish();
                    } else {
                        DataSources dataSources = new DataSources(MasterDataActivity.this);
                        dataSources.open();
                        // If a local row already has a school ID and a non-empty verification
                        // flag, it is updated by school ID; otherwise the server record is
                        // inserted as a new row.
                        M05_SchoolLocation alreadyVerifiedLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (alreadyVerifiedLocation != null && alreadyVerifiedLocation.getLocation_SchoolID() != null && alreadyVerifiedLocation.getLocation_IsVerified() != null && !alreadyVerifiedLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        } else {
                            dataSources.insert_tbl_M05_SchoolLocation(m05SchoolLocation);
                        }
                        dataSources.close();
                    }

                    // The master data download is chained here so that only one progress dialog is
                    // shown at a time.
                    getMasterData(user.getTraineeID());
                } else {
                    // On a non-200 response or an empty body, the dialog is closed and the code is
                    // shown, but master data is still requested.
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(MasterDataActivity.this, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                    getMasterData(user.getTraineeID());
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                getMasterData(user.getTraineeID());
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById looks up the views in the layout set
     * there.
     */
    private void findViewByIds() {
        btn_next = (AppCompatButton) findViewById(R.id.btn_next);

        ll_forProfileData = (LinearLayout) findViewById(R.id.ll_forProfileData);
        ll_forAttendanceData = (LinearLayout) findViewById(R.id.ll_forAttendanceData);

        iv_sync_forProfile = (ImageView) findViewById(R.id.iv_sync_forProfile);
        iv_sync_forAttendance = (ImageView) findViewById(R.id.iv_sync_forAttendance);

        tv_progress_ForProfile = (AppCompatTextView) findViewById(R.id.tv_progress_ForProfile);
        tv_progress_ForAttendance = (AppCompatTextView) findViewById(R.id.tv_progress_ForAttendance);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows the master-data sync screen and prepares local data before the user moves on. On creation
 * it reads the stored trainee record. If a data connection is present, it starts two jobs side by
 * side: a background task that downloads the person's profile photos and attendance into local
 * tables, and a Retrofit request for the school location status. Each callback path of that
 * location request then chains into getMasterData, which replaces the local lookup tables. The
 * location reply is kept in m05SchoolLocation, and the Next button reads it to choose between the
 * dashboard and the map screen.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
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
 * Screen state lives in fields shared between onCreate, the AsyncTask's UI-thread callbacks and
 * the Retrofit callbacks, which all run on the main thread.
 */
public class MasterDataRatiDeviActivity extends AppCompatActivity {

    /**
     * Each holds the id returned by the latest insert; onPostExecute writes follow-up rows only
     * when this is above zero.
     */
    long profilePhotoRowId = 0, attendanceRowId = 0;
    Trainee user;
    DataSources dataSource;
    AppCompatButton btn_next;
    /**
     * Stays null until a location reply with a body arrives, so a Next tap before that, or after a
     * failed request, takes the location-not-found branch.
     */
    private M05_SchoolLocation m05SchoolLocation = null;
    LinearLayout ll_forProfileData,ll_forAttendanceData;
    ImageView iv_sync_forProfile,iv_sync_forAttendance;
    AppCompatTextView tv_progress_ForProfile,tv_progress_ForAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_data_ratidevi);
        if (getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setTitle(getResources().getString(R.string.master_data_page));
            this.getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        // getMasterData and GetSchoolLocationStatusDataFromServer both replace this with a
        // getClient() instance before they make their calls.
        apiRequest = ApiClassRatiDevi.getRetrofitInstance().create(RetrofitInterface.class);

        // The trainee is read once and kept in user; the location callbacks later pass
        // user.getTraineeID() to getMasterData.
        dataSource = new DataSources(this);
        dataSource.open();
        user = dataSource.getTraineeDetails();
        dataSource.close();
        // Without a connection neither download starts, so m05SchoolLocation stays null and only
        // the toast is shown.
        if (AndroidUtils.checkYourMobileDataConnection(MasterDataRatiDeviActivity.this)) {
            // The mode string goes into the query, for example "mode=GetPersonData&Person_ID=...".
            new ThreadForGettingMasterData(MasterDataRatiDeviActivity.this, "GetPersonData").execute();
            
            // Runs alongside the AsyncTask, and each shows its own non-cancelable progress dialog,
            // so two dialogs can be up at the same time.
            GetSchoolLocationStatusDataFromServer();
        } else {
            CustomToastUtils.customToastWithImageView(MasterDataRatiDeviActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }

        // Routing depends only on the verification status string of the last location reply: "0",
        // "1", "2", something else, or no usable location.
        btn_next.setOnClickListener(v->{
            try {
                // A location object whose school id is null is handled the same as having no
                // location at all.
                if (m05SchoolLocation != null && m05SchoolLocation.getLocation_SchoolID() != null) {
                    // If the status itself is null, none of the branches runs and the tap does
                    // nothing.
                    if (m05SchoolLocation.getLocation_IsVerified() != null) {
                        // Status "0": a not-verified dialog must be acknowledged, and its OK
                        // button still opens the dashboard and closes this screen.
                        if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("0") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MasterDataRatiDeviActivity.this);
                            builder.setMessage(getResources().getString(R.string.You_are_not_verified));
                            builder.setCancelable(false);
                            builder.setIcon(R.drawable.alert_dialog_icon);
                            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                Intent iLogin = new Intent( MasterDataRatiDeviActivity.this, DashboardRatideviActivity.class);
                                startActivity(iLogin);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                                finish();
                            });
                            builder.show();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("1") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            Intent iLogin = new Intent( MasterDataRatiDeviActivity.this, DashboardRatideviActivity.class);
                            startActivity(iLogin);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            finish();
                        } else if (m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("2") && !m05SchoolLocation.getLocation_IsVerified().equalsIgnoreCase("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MasterDataRatiDeviActivity.this);
                            builder.setMessage(getResources().getString(R.string.You_are_location_rejected));
                            builder.setCancelable(false);
                            builder.setIcon(R.drawable.ic_cross);
                            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                dialog.dismiss();
                                DataSources dbAdapter=new DataSources(MasterDataRatiDeviActivity.this);
                                dbAdapter.open();
                                dbAdapter.delete_tbl_M05_SchoolLocation();
                                dbAdapter.delete_tbl_M05_SchoolLocationPhoto();
                                dbAdapter.close();
                                Intent iMap=new Intent(MasterDataRatiDeviActivity.this,MapsRatideviActivity.class);
                                startActivity(iMap);
                                finish();
                            });
                            builder.show();
                        } else {
                            Toast.makeText(MasterDataRatiDeviActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                            DataSources dbAdapter=new DataSources(MasterDataRatiDeviActivity.this);
                            dbAdapter.open();
                            dbAdapter.delete_tbl_M05_SchoolLocation();
                            dbAdapter.delete_tbl_M05_SchoolLocationPhoto();
                            dbAdapter.close();
                            Intent iMap=new Intent(MasterDataRatiDeviActivity.this,MapsRatideviActivity.class);
                            startActivity(iMap);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(MasterDataRatiDeviActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                    DataSources dbAdapter=new DataSources(MasterDataRatiDeviActivity.this);
                    dbAdapter.open();
                    dbAdapter.delete_tbl_M05_SchoolLocation();
                    dbAdapter.delete_tbl_M05_SchoolLocationPhoto();
                    dbAdapter.close();
                    Intent iMap=new Intent(MasterDataRatiDeviActivity.this,MapsRatideviActivity.class);
                    startActivity(iMap);
                    finish();
                }

            } catch (Resources.NotFoundException e) {
                Log.d("TAG......", "onClick: "+e.getMessage());
            }
        });
    }


    //---------------------------------------thred For Getting master data-----------------------------------
    public class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object>
    {
        /**
         * Downloads the person data on a worker thread and returns the raw response text;
         * onPostExecute then parses it, rewrites the profile photo and attendance tables, and
         * updates the two status rows on screen.
         */
        MasterDataRatiDeviActivity context;
        String mode;
        SweetAlertDialog progressDialog;
        /**
         * Set on the worker thread in doInBackground when any exception is caught, and read later
         * in onPostExecute to send the result to the error path.
         */
        boolean isServerConnectionFailed = false;

        public ThreadForGettingMasterData(MasterDataRatiDeviActivity context, String mode)
        {
            this.context=context;
            this.mode=mode;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Shown before the request and dismissed at the start of onPostExecute, so the dialog
            // blocks the screen for the whole download.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);

            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... params) {

            // The access token comes from the "DeviceID" preferences and is an empty string when
            // no token is stored.
            SharedPreferences preferences = MasterDataRatiDeviActivity.this.getSharedPreferences("DeviceID", MODE_PRIVATE);
            String accessToken=  preferences.getString("AccessToken", "");

            DataSources dbAdapter=new DataSources(context);
            dbAdapter.open();
            Trainee objTrainerRecords = dbAdapter.getTraineeDetails();
            // Stays empty when no trainee row exists, so the request is then sent with
            // "Person_ID=" and no value.
            String Person_ID="";
            if(objTrainerRecords!= null) {
                Person_ID = String.valueOf(objTrainerRecords.getTraineeID());
            }
            // Kept as the result when ClientProtocolException, IOException or another Exception is
            // caught; only the socket and host failures replace it with their own message.
            String response="ServerSideException";
            try
            {
                String parameterString="";
                // IsTrainer is 1 only when IsHead is "1" (any case), otherwise 0. For trainee id
                // 42 with IsHead "1": "mode=GetPersonData&Person_ID=42&IsTrainer=1".
                if(objTrainerRecords!= null && objTrainerRecords.getIsHead()!= null && objTrainerRecords.getIsHead().equalsIgnoreCase("1"))
                    parameterString = "mode=" + mode + "&Person_ID="+Person_ID+"&IsTrainer="+objTrainerRecords.getIsHead();
                else
                    parameterString = "mode=" + mode + "&Person_ID="+Person_ID+"&IsTrainer="+0;
                // The adapter is closed before the network call, so the database is not held open
                // while the request is in progress.
                dbAdapter.close();
                // Calls the "Attendance" endpoint with the query string and token; the text it
                // returns becomes the task's result.
                response= CallWebApi.callWebApiWihQueryStringRatidevi("Attendance", parameterString,accessToken);
            }
            catch (ClientProtocolException e)
            {
                e.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e)
            {
                e.printStackTrace();
                isServerConnectionFailed = true;
                // The connectivity check decides the message: a live connection suggests the
                // request itself failed, otherwise no connectivity is reported.
                if (AndroidUtils.checkYourMobileDataConnection(context))
                    response = "Request send not Properly";
                else
                    response = "No Internet Connectivity";
            } catch (IOException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
                isServerConnectionFailed = true;
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object ojbContent) {
            // The dialog is dismissed before anything else so that it closes on both the success
            // and the error path.
            super.onPostExecute(ojbContent);
            try{
                if (progressDialog != null)
                    progressDialog.dismissWithAnimation();

                // A reply counts as data unless the request failed or it is null, exactly "[]",
                // or contains "ResponseError". Anything else is handed to the JSON parser.
                if (ojbContent != null && !isServerConnectionFailed && !ojbContent.toString().equalsIgnoreCase("[]") && !ojbContent.toString().contains("ResponseError")) {
                    //Write code to handle the successful response.
                    String myCOntent = ojbContent.toString();
                    // Parses the JSON into profile photos and attendance; a null result shows
                    // data_not_found and hides the Next button.
                    PersonData personData = PersonData.getobjFromServerJson(myCOntent);
                    DataSources db_Adapter = new DataSources(MasterDataRatiDeviActivity.this);
                    db_Adapter.open();
                    try {
                    if (personData != null) {
                        // The local profile photo and attendance tables are emptied before
                        // inserting, so the server copy replaces local rows, even when the server
                        // sends an empty list for one of them.
                        db_Adapter.delete_tbl_ProfilePhoto();
                        db_Adapter.delete_tbl_ProfilePhotoData();

                        db_Adapter.deletetbl_Attendance();
                        db_Adapter.deletetbl_AttendancePhoto();

                        // Non-empty profile photo list: each photo is inserted, and the status row
                        // shows yes with a check icon.
                        if (personData.getProfilePhoto() != null && personData.getProfilePhoto().size() > 0) {
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            for (int i = 0; i < personData.getProfilePhoto().size(); i++) {
                                // The second insert into the photo-data table happens only when
                                // the first insert returned a positive row id.
                                profilePhotoRowId = db_Adapter.insert_tbl_ProfilePhotoDetails(personData.getProfilePhoto().get(i));
                                if (profilePhotoRowId > 0) {
                                    // Server rows without a sync flag are given "true" before the
                                    // second insert; rows that already carry a flag keep it.
                                    if (personData.getProfilePhoto().get(i).getProfile_IsSync() == null)
                                        personData.getProfilePhoto().get(i).setProfile_IsSync("true");
                                    db_Adapter.insert_tbl_ProfilePhotoTakingData(personData.getProfilePhoto().get(i));
                                }
                            }
                            tv_progress_ForProfile.setText(getResources().getString(R.string.yes));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        }
                        else{
                            // The profile row is made visible in both branches; only the text,
                            // colour and icon differ.
                            ll_forProfileData.setVisibility(View.VISIBLE);
                            tv_progress_ForProfile.setText(getResources().getString(R.string.no));
                            tv_progress_ForProfile.setTextColor(getResources().getColor(R.color.red));
                            iv_sync_forProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                        }
                        // Non-empty attendance list: each record is inserted, and then its photos
                        // are inserted against that record.
                        if (personData.getAttendance() != null && personData.getAttendance().size() > 0) {
                            ll_forAttendanceData.setVisibility(View.VISIBLE);
                            for (int i = 0; i < personData.getAttendance().size(); i++) {
                                // attendanceRowId is overwritten for each record, so after the
                                // loop it holds the id from the last record only.
                                attendanceRowId = db_Adapter.insertSweeperAttendanceDetails(personData.getAttendance().get(i));
                                if (attendanceRowId > 0 && personData.getAttendance().get(i).getObjPhoto() != null && personData.getAttendance().get(i).getObjPhoto().size() > 0) {
                                    // Each photo of this server record is stored against the
                                    // CommonId of the attendance row just inserted, the last row
                                    // read back from the table.
                                    List<tbl_Attendance> lstAttendances = db_Adapter.getListOf_tbl_Attendance();
                                    if (lstAttendances != null && lstAttendances.size() > 0) {
                                        for (int j = 0; j < personData.getAttendance().get(i).getObjPhoto().size(); j++) {
                                            // For a record with three photos, the attendance list
                                            // is read once and all three photos get the CommonId
                                            // of the last row in that list.
                                            db_Adapter.insertSweeperPhotoAttendanceDetails(personData.getAttendance().get(i).getObjPhoto().get(j),lstAttendances.get(lstAttendances.size() - 1).getCommonId());
                                        }
                                    }
                                }
                            }
                            // The attendance status row is set to yes after the loop, whatever the
                            // individual insert results were.
                            tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                        }
                        else{
                            // When the server sends no attendance, the status comes from what
                            // getSweeperAttendanceDetailList still returns: yes if it returns a
                            // non-empty list, no otherwise.
                            List<tbl_Attendance> attendanceListList = db_Adapter.getSweeperAttendanceDetailList();
                            if(attendanceListList != null && attendanceListList.size() > 0) {
                                ll_forAttendanceData.setVisibility(View.VISIBLE);
                                tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                                tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                                iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                            }else{
                                ll_forAttendanceData.setVisibility(View.VISIBLE);
                                tv_progress_ForAttendance.setText(getResources().getString(R.string.no));
                                tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.red));
                                iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                            }
                        }
                        // Next becomes visible only after a successful parse, whether or not
                        // either list had entries.
                        btn_next.setVisibility(View.VISIBLE);
                    } else {
                        btn_next.setVisibility(View.GONE);
                        Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    } finally {
                        db_Adapter.close();
                    }
                }else {
                    // A failed request, a null reply, "[]" or a reply containing "ResponseError"
                    // goes to showResponseError along with the failure flag.
                    ResponseStatusCode.showResponseError(context,ojbContent,isServerConnectionFailed);
                }
            }catch (Exception ex) {
                ex.getMessage();
                Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    //-------------------------------------------get Master data---------------------------------------
    RetrofitInterface apiRequest;

    /**
     * Downloads the lookup lists for the given registration id and rewrites fifteen local tables.
     * It is called only from the location request's callbacks, after that request has finished.
     */
    private void getMasterData(String RegID) {
        // The dialog is local and final so the anonymous callback can dismiss it on success, error
        // and failure.
        final SweetAlertDialog pDialog = new SweetAlertDialog(MasterDataRatiDeviActivity.this);
        pDialog.setTitleText(MasterDataRatiDeviActivity.this.getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // Uses the getClient() Retrofit instance and replaces the one created in onCreate.
        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<MasterDataStudent> ddlCall = apiRequest.getMasterData(RegID);
        ddlCall.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                // Only HTTP 200 with a non-null body counts as success; for example a 204 with no
                // body, or a 500, goes to the else branch.
                if (response != null && response.body() != null && response.code() == 200) {
                    MasterDataStudent masterData = response.body();
                    DataSources dataSource = new DataSources(MasterDataRatiDeviActivity.this);
                    dataSource.open();
                    // All fifteen tables are emptied before any insert, so a list that is null or
                    // empty in the reply leaves its table empty afterwards.
                    dataSource.delete_tbl_AcademicYear();
                    dataSource.delete_tbl_Occupation();
                    dataSource.delete_tbl_Qualification();
                    dataSource.delete_tbl_Religion();
                    dataSource.delete_tbl_District();
                    dataSource.delete_tbl_Block();
                    dataSource.delete_tbl_Town();
                    dataSource.delete_tblSpecialCategory();
                    dataSource.delete_tblCategory();
                    dataSource.delete_tblRelation();
                    dataSource.delete_tblHouse();
                    dataSource.delete_tblStream();
                    dataSource.delete_tbClassStudentRegistration();
                    dataSource.delete_tbSectionStudentRegistration();
                    dataSource.delete_tblOrgUnitSections();

                    // Each list is taken from the response object once; the insert loops below
                    // then pair each list with its table.
                    List<lstAcademicYear> lstAcademicYear = masterData.getLstAcademicYear();
                    List<lstBlocks> lstBlocks = masterData.getLstBlocks();
                    List<lstDistrict> lstDistrict = masterData.getLstDistrict();
                    List<lstOccupation> lstOccupation = masterData.getLstOccupation();
                    List<lstReligion> lstReligion = masterData.getLstReligion();
                    List<lstQualification> lstQualification = masterData.getLstQualification();
                    List<lstTown> lstTown = masterData.getLstTown();

                    List<ListOfSpecialCategory> listOfSpecialCategory = masterData.getListOfSpecialCategory();
                    List<ListOfCategory> listOfCategory = masterData.getListOfCategory();
                    List<ListOfRelation> ListOfRelation = masterData.getListOfRelation();
                    List<ListOfHouse> ListOfHouse = masterData.getListOfHouse();

                    List<lstClass> lstClass = masterData.getLstClass();
                    List<lstSection> lstSection = masterData.getLstSection();
                    List<lstStream> lstStream = masterData.getLstStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSectionsList = masterData.getListOfOrgUnitSections();

                    // Each list is inserted only when it is non-null and non-empty; the fifteen
                    // blocks follow the same pattern, one table each.
                    if (lstAcademicYear != null && lstAcademicYear.size() > 0) {
                        for (lstAcademicYear obj : lstAcademicYear) {
                            dataSource.insert_tbl_AcademicYear(obj);
                        }
                    }
                    if (lstBlocks != null && lstBlocks.size() > 0) {
                        for (lstBlocks obj : lstBlocks) {
                            dataSource.insert_tbl_Block(obj);
                        }
                    }
                    if (lstDistrict != null && lstDistrict.size() > 0) {
                        for (lstDistrict obj : lstDistrict) {
                            dataSource.insert_tbl_District(obj);
                        }
                    }
                    if (lstOccupation != null && lstOccupation.size() > 0) {
                        for (lstOccupation obj : lstOccupation) {
                            dataSource.insert_tbl_Occupation(obj);
                        }
                    }
                    if (lstReligion != null && lstReligion.size() > 0) {
                        for (lstReligion obj : lstReligion) {
                            dataSource.insert_tbl_Religion(obj);
                        }
                    }
                    if (lstQualification != null && lstQualification.size() > 0) {
                        for (lstQualification obj : lstQualification) {
                            dataSource.insert_tbl_Qualification(obj);
                        }
                    }
                    if (lstTown != null && lstTown.size() > 0) {
                        for (lstTown obj : lstTown) {
                            dataSource.insert_tbl_Town(obj);
                        }
                    }
                    if (listOfSpecialCategory != null && listOfSpecialCategory.size() > 0) {
                        for (ListOfSpecialCategory obj : listOfSpecialCategory) {
                            dataSource.insert_tblSpecialCategory(obj);
                        }
                    }
                    if (listOfCategory != null && listOfCategory.size() > 0) {
                        for (ListOfCategory obj : listOfCategory) {
                            dataSource.insert_tblCategory(obj);
                        }
                    }
                    if (ListOfRelation != null && ListOfRelation.size() > 0) {
                        for (ListOfRelation obj : ListOfRelation) {
                            dataSource.insert_tblRelation(obj);
                        }
                    }
                    if (ListOfHouse != null && ListOfHouse.size() > 0) {
                        for (ListOfHouse obj : ListOfHouse) {
                            dataSource.insert_tblHouse(obj);
                        }
                    }

                    // Classes and sections go into the student-registration tables, matching the
                    // delete calls above.
                    if (lstClass != null && lstClass.size() > 0) {
                        for (lstClass obj : lstClass) {
                            dataSource.insert_tbClassStudentRegistration(obj);
                        }
                    }
                    if (lstSection != null && lstSection.size() > 0) {
                        for (lstSection obj : lstSection) {
                            dataSource.insert_tbl_tbSectionStudentRegistration(obj);
                        }
                    }
                    if (lstStream != null && lstStream.size() > 0) {
                        for (lstStream obj : lstStream) {
                            dataSource.insert_tblStream(obj);
                        }
                    }
                    if (listOfOrgUnitSectionsList != null && listOfOrgUnitSectionsList.size() > 0) {
                        for (ListOfOrgUnitSections obj : listOfOrgUnitSectionsList) {
                            dataSource.insert_tblOrgUnitSections(obj);
                        }
                    }

                    // The database is closed before the dialog is dismissed, after every list has
                    // been written.
                    dataSource.close();
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // Non-success replies show a fixed prefix followed by the HTTP status code,
                    // for example the prefix then "500".
                    Toast.makeText(MasterDataRatiDeviActivity.this, "त्रुटि "+response.code(), Toast.LENGTH_SHORT).show();
                }
            }
            // On a transport failure only the dialog is dismissed; no message is shown and the
            // local tables keep their previous contents.
            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
            }
        });
    }


    //-----------------------------------------Get GetSchoolLocationStatusDataFromServer from server---------------------
    private void GetSchoolLocationStatusDataFromServer() {
        // Fetches the verification status of the trainee office's school location, stores it in
        // m05SchoolLocation and in the local table, and then requests master data on every
        // callback path.
        final SweetAlertDialog pDialog = new SweetAlertDialog(MasterDataRatiDeviActivity.this);
        pDialog.setTitleText(MasterDataRatiDeviActivity.this.getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // The office id used as the request key comes from the stored trainee record, which is
        // read fresh here rather than taken from user.
        DataSources dbAdapter=new DataSources(MasterDataRatiDeviActivity.this);
        dbAdapter.open();
        Trainee objTraineeRecord=dbAdapter.getTraineeDetails();
        dbAdapter.close();

        apiRequest = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<M05_SchoolLocation> ddlCall = apiRequest.GetSchoolLocationInfo(objTraineeRecord.getOffice_ID());
        ddlCall.enqueue(new Callback<M05_SchoolLocation>() {
            @Override
            public void onResponse(Call<M05_SchoolLocation> call, Response<M05_SchoolLocation> response) {
                // Success needs a non-null body and HTTP 200; anything else goes to the error
                // toast branch.
                if (response != null && response.body() != null && response.code() == 200) {
                    if (pDialog.isShowing())
                        pDialog.dismissWithAnimation();

                    // This assignment is what the Next button later reads; the sync flag is set to
                    // "true" before the object is stored locally.
                    m05SchoolLocation = response.body();
                    m05SchoolLocation.setLocation_IsSync("true");
                    // A null school id means no location is on record: local location and photo
                    // rows are cleared, the map screen opens and this screen finishes.
                    if (m05SchoolLocation.getLocation_SchoolID() == null) {
                        Toast.makeText(MasterDataRatiDeviActivity.this, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                        DataSources dbAdapter1 = new DataSources(MasterDataRatiDeviActivity.this);
                        dbAdapter1.open();
                        dbAdapter1.delete_tbl_M05_SchoolLocation();
                        dbAdapter1.delete_tbl_M05_SchoolLocationPhoto();
                        dbAdapter1.close();
                        Intent iMap = new Intent(MasterDataRatiDeviActivity.this, MapsRatideviActivity.class);
                        startActivity(iMap);
                        overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        finish();
                    } else {
                        DataSources dbAdapter3 = new DataSources(MasterDataRatiDeviActivity.this);
                        dbAdapter3.open();
                        // An existing local row with a non-empty verification status is updated by
                        // school id; otherwise the reply is inserted as a new row.
                        M05_SchoolLocation objTbl_m05 = dbAdapter3.getObj_tbl_M05_SchoolLocationIsVerified();
                        if (objTbl_m05 != null && objTbl_m05.getLocation_SchoolID() != null && objTbl_m05.getLocation_IsVerified() != null && !objTbl_m05.getLocation_IsVerified().equalsIgnoreCase(""))
                            dbAdapter3.updatetbl_M05_SchoolLocationLatLongVerified(m05SchoolLocation.getLocation_SchoolID(), m05SchoolLocation);
                        else
                            dbAdapter3.insert_tbl_M05_SchoolLocation(m05SchoolLocation);

                        dbAdapter3.close();
                    }
                    // Runs after either branch, including the one that has already opened the map
                    // screen and called finish().
                    getMasterData(user.getTraineeID());
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                    // Shows "GetLocationInfo" plus the HTTP status, for example "GetLocationInfo
                    // 404", then continues with master data.
                    Toast.makeText(MasterDataRatiDeviActivity.this, "GetLocationInfo "+response.code(), Toast.LENGTH_SHORT).show();
                    getMasterData(user.getTraineeID());
                }
            }

            @Override
            public void onFailure(Call<M05_SchoolLocation> call, Throwable t) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
                getMasterData(user.getTraineeID());
            }
        });
    }

    /**
     * Binds the views that onPostExecute and the Next listener use; onCreate calls it before
     * starting any request.
     */
    private void findViewByIds() {
        btn_next= findViewById(R.id.btn_next);
        ll_forProfileData= findViewById(R.id.ll_forProfileData);
        ll_forAttendanceData= findViewById(R.id.ll_forAttendanceData);
        iv_sync_forProfile= findViewById(R.id.iv_sync_forProfile);
        iv_sync_forAttendance= findViewById(R.id.iv_sync_forAttendance);
        tv_progress_ForProfile= findViewById(R.id.tv_progress_ForProfile);
        tv_progress_ForAttendance= findViewById(R.id.tv_progress_ForAttendance);
    }

    /**
     * Back navigation is handled by super, and finish() is then called explicitly on this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

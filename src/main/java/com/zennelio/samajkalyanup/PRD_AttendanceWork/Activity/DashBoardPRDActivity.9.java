package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /*
     * Fetches attendance master data for the logged-in person from the server and
     * saves the returned panchayat location, profile photo and attendance records locally.
     */
    private class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {
        SweetAlertDialog progressDialog;
        boolean isServerConnectionFailed = false;
        DashBoardPRDActivity context;
        String mode;
        String SelectedPanchayatID;

        private ThreadForGettingMasterData(DashBoardPRDActivity context, String mode, String SelectedPanchayatID) {
            this.context = context;
            this.mode = mode;
            this.SelectedPanchayatID = SelectedPanchayatID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays on screen until onPostExecute dismisses
            // it.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... params) {
            // This text remains the result whenever the call throws anything except an unknown
            // host, socket or timeout error. It does not match the checks in onPostExecute, so it
            // is handed on to the JSON parser.
            Object obj = "ServerSideException";

            // The access token comes from the "DeviceID" preferences file and is sent as an empty
            // string when none has been saved.
            SharedPreferences accessTokenPref = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            String accessToken = accessTokenPref.getString("AccessToken", "");

            String Person_Id = null, Panchayat_Id = null, IsHead = null;

            DataSources obj_dataSources = new DataSources(context);
            obj_dataSources.open();
            User usr_SA05Person = obj_dataSources.getSA05Details();
            G06_GramPanchayat g06_gramPanchayat = obj_dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            // With no stored person, the three ids stay null and go into the query string as the
            // text "null", because Java string concatenation renders null that way.
            if (usr_SA05Person != null) {
                Person_Id= String.valueOf(usr_SA05Person.getPerson_Id());
                // Panchayat choice runs in priority order: an explicitly passed id, then a gram
                // panchayat marked selected locally, then the person's own panchayat. The first
                // two always send IsHead as "1"; the last uses the designation's head flag.
                if(SelectedPanchayatID!= null){ Panchayat_Id=SelectedPanchayatID;IsHead="1"; }
                else if(g06_gramPanchayat != null && g06_gramPanchayat.getIsSelected() != null && g06_gramPanchayat.getIsSelected().equalsIgnoreCase("true")) {
                    Panchayat_Id = g06_gramPanchayat.getPanchayat_Id(); IsHead = "1"; }
                else { Panchayat_Id=String.valueOf(usr_SA05Person.getPanchayat_Id()); IsHead = usr_SA05Person.getDesignation_IsHead(); }
            }
            obj_dataSources.close();

            try {
                // Both base URLs are static fields on CallWebApi, so setting them here affects
                // every later call made through that class.
                CallWebApi.urlForFile = "https://attendance.example/";
                CallWebApi.url = "https://attendance.example/api/";

                if(CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")){
                    CallWebApi.url = "https://attendance.example/api/";
                }

                obj = CallWebApi.callWebApiWihQueryStringPRD("Attendance", "mode=" + mode + "&Person_ID="+Person_Id+"&Panchayat_ID="+Panchayat_Id+"&IsHead="+IsHead, accessToken);

            } catch (ClientProtocolException et) {
                et.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
                // For connection errors the message depends on the mobile data check: with a
                // connection the request is reported as not sent properly, otherwise as no
                // internet.
                if (AndroidUtils.checkYourMobileDataConnection(context))
                    obj = "Request send not Properly";
                else obj = "No Internet Connectivity";
            } catch (IOException et) {
                isServerConnectionFailed = true;
                et.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                isServerConnectionFailed = true;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(final Object result) {
            super.onPostExecute(result);
            try {
                if (progressDialog != null)
                    progressDialog.dismissWithAnimation();

                // An empty JSON array or a ResponseError reply only shows the raw result as a
                // warning and returns early. No local table is cleared or written in that case.
                if (result == null || result.toString().equalsIgnoreCase("[]") || result.toString().contains("ResponseError")) {
                    SweetAlertDialog myAlertDialog2 = new SweetAlertDialog(DashBoardPRDActivity.this);
                    myAlertDialog2.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    myAlertDialog2.setTitle("" + result.toString());
                    myAlertDialog2.setCanceledOnTouchOutside(false);
                    myAlertDialog2.setCancelable(false);
                    myAlertDialog2.setConfirmButton((getResources().getString(R.string.ok)), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    myAlertDialog2.show();
                    return;
                }

                List<PersonData> objProData = PersonData.getListobjFromServerJson(result.toString());

                DataSources obj_dataSources = new DataSources(context);
                obj_dataSources.open();
                User usr_SA05Person = obj_dataSources.getSA05Details();

                if (objProData == null || objProData.isEmpty())
                    Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                 else if(usr_SA05Person != null && usr_SA05Person.getPost_Id() != 0 && (usr_SA05Person.getPost_Id() == 10 || usr_SA05Person.getPost_Id() == 6)){
                    obj_dataSources.delete_tbl_ProfilePhoto();
                    obj_dataSources.delete_tbl_ProfilePhotoData();

                    for (int a = 0; a < objProData.size(); a++) {

                        // Panchayat location and attendance are kept only for post 10 in district 1
                        if (usr_SA05Person.getPost_Id() == 10 && usr_SA05Person.getDistrict_Id() != null && !usr_SA05Person.getDistrict_Id().equalsIgnoreCase("") && usr_SA05Person.getDistrict_Id().equalsIgnoreCase("1")) {
                            // These four tables are cleared inside the per-entry loop. With
                            // several entries, only the last entry's location and attendance
                            // remain afterwards.
                            obj_dataSources.delete_tbl_PanchayatLocation();
                            obj_dataSources.delete_tbl_PanchayatPhoto();
                            obj_dataSources.deletetbl_Attendance();
                            obj_dataSources.deletetbl_AttendancePhoto();

                            // panchayat Location
                            if (objProData.get(a).getPanchayatLocation() != null && objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                                if (obj_dataSources.insertPanchayatLocationDetails(objProData.get(a).getPanchayatLocation()) > 0) {
                                    // Save its photos
                                    if (objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                                        for (int b = 0; b < objProData.get(a).getPanchayatLocation().getObjPhoto().size(); b++) {

                                            // The location table is re-read for every photo, and
                                            // that photo is inserted once for each row returned,
                                            // keyed by that row's CommonId. Example: 2 photos and
                                            // 1 stored location give 2 photo rows.
                                            List<tbl_PanchayatLocation> objSweeperTrainingData = obj_dataSources.getListOf_tbl_PanchayatLocation();

                                            if (objSweeperTrainingData != null && !objSweeperTrainingData.isEmpty()) {
                                                for (int c = 0; c < objSweeperTrainingData.size(); c++) {
                                                    obj_dataSources.insertPanchayatPhotoDetails(objProData.get(a).getPanchayatLocation().getObjPhoto().get(b), objSweeperTrainingData.get(c).getCommonId());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //For Attendance save
                            if (objProData.get(a).getAttendance() != null && objProData.get(a).getAttendance().size() > 0) {
                                for (int b = 0; b < objProData.get(a).getAttendance().size(); b++) {

                                    // Attendance received without an IsSync value is stored with
                                    // "true".
                                    if (objProData.get(a).getAttendance().get(b).getIsSync() == null)
                                        objProData.get(a).getAttendance().get(b).setIsSync("true");

                                    if (obj_dataSources.insertSweeperAttendanceDetails(objProData.get(a).getAttendance().get(b)) > 0) {
                                        // Save its photos
                                        if (!objProData.get(a).getAttendance().get(b).getObjPhoto().isEmpty()) {

                                            List<tbl_Attendance> objAttendanceData = obj_dataSources.getListOf_tbl_Attendance();

                                            if (objAttendanceData != null && !objAttendanceData.isEmpty()) {

                                                for (int c = 0; c < objAttendanceData.size(); c++) {

                                                    // Only the first photo of each attendance record is
                                                    // stored. It is written once for every row then in
                                                    // the attendance table, each time with that row's
                                                    // CommonId.
                                                    if (objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).getAttPhoto_IsSync() == null)
                                                        objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).setAttPhoto_IsSync("true");

                                                    obj_dataSources.insertSweeperPhotoAttendanceDetails(objProData.get(a).getAttendance().get(b).getObjPhoto().get(0), objAttendanceData.get(c).getCommonId());

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //For Profile Photo Save
                        if (objProData.get(a).getProfilePhoto() != null && !objProData.get(a).getProfilePhoto().isEmpty()) {
                            for (int b = 0; b < objProData.get(a).getProfilePhoto().size(); b++) {

                                // The taking-data row is added only when inserting the profile
                                // photo itself reports a positive result.
                                if (obj_dataSources.insert_tbl_ProfilePhotoDetails(objProData.get(a).getProfilePhoto().get(b)) > 0)
                                    obj_dataSources.insert_tbl_ProfilePhotoTakingData(objProData.get(a).getProfilePhoto().get(b));
                            }
                        }
                    }
                }

                else {
                    // All six tables are cleared once before the loop. Rows from every entry in
                    // the response therefore accumulate side by side.
                    obj_dataSources.delete_tbl_PanchayatLocation();
                    obj_dataSources.delete_tbl_PanchayatPhoto();
                    obj_dataSources.delete_tbl_ProfilePhoto();
                    obj_dataSources.delete_tbl_ProfilePhotoData();
                    obj_dataSources.deletetbl_Attendance();
                    obj_dataSources.deletetbl_AttendancePhoto();

                    // In this branch, each entry is saved in this order: location, then profile
                    // photos, then attendance.
                    for (int a = 0; a < objProData.size(); a++) {

                        // panchayat Location
                        if (objProData.get(a).getPanchayatLocation() != null && objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                            if (obj_dataSources.insertPanchayatLocationDetails(objProData.get(a).getPanchayatLocation()) > 0) {
                                // Save its photos
                                if (objProData.get(a).getPanchayatLocation().getObjPhoto() != null && !objProData.get(a).getPanchayatLocation().getObjPhoto().isEmpty()) {

                                    for (int b = 0; b < objProData.get(a).getPanchayatLocation().getObjPhoto().size(); b++) {

                                        // Because the table is not cleared between entries here, a
                                        // later entry's photos are also linked to locations stored
                                        // for earlier entries.
                                        List<tbl_PanchayatLocation> objSweeperTrainingData = obj_dataSources.getListOf_tbl_PanchayatLocation();

                                        if (objSweeperTrainingData != null && !objSweeperTrainingData.isEmpty()) {
                                            for (int c = 0; c < objSweeperTrainingData.size(); c++) {
                                                obj_dataSources.insertPanchayatPhotoDetails(objProData.get(a).getPanchayatLocation().getObjPhoto().get(b), objSweeperTrainingData.get(c).getCommonId());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //For Profile Photo Save
                        if (objProData.get(a).getProfilePhoto() != null && !objProData.get(a).getProfilePhoto().isEmpty()) {
                            for (int b = 0; b < objProData.get(a).getProfilePhoto().size(); b++) {

                                if (obj_dataSources.insert_tbl_ProfilePhotoDetails(objProData.get(a).getProfilePhoto().get(b)) > 0)
                                    obj_dataSources.insert_tbl_ProfilePhotoTakingData(objProData.get(a).getProfilePhoto().get(b));
                            }
                        }

                        //For Attendance save
                        if (objProData.get(a).getAttendance() != null && !objProData.get(a).getAttendance().isEmpty()) {
                            for (int b = 0; b < objProData.get(a).getAttendance().size(); b++) {

                                if (objProData.get(a).getAttendance().get(b).getIsSync() == null)
                                    objProData.get(a).getAttendance().get(b).setIsSync("true");

                                if (obj_dataSources.insertSweeperAttendanceDetails(objProData.get(a).getAttendance().get(b)) > 0) {
                                    // Save its photos
                                    if (objProData.get(a).getAttendance().get(b).getObjPhoto() != null && !objProData.get(a).getAttendance().get(b).getObjPhoto().isEmpty()) {

                                        // The attendance table keeps growing within this loop.
                                        // Example: with 3 records each holding a photo, the third
                                        // record's photo is written 3 times.
                                        List<tbl_Attendance> objAttendanceData = obj_dataSources.getListOf_tbl_Attendance();

                                        if (objAttendanceData != null && !objAttendanceData.isEmpty()) {

                                            for (int c = 0; c < objAttendanceData.size(); c++) {

                                                if (objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).getAttPhoto_IsSync() == null)
                                                    objProData.get(a).getAttendance().get(b).getObjPhoto().get(0).setAttPhoto_IsSync("true");

                                                obj_dataSources.insertSweeperPhotoAttendanceDetails(objProData.get(a).getAttendance().get(b).getObjPhoto().get(0), objAttendanceData.get(c).getCommonId());

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                obj_dataSources.close();
            } catch (Exception e) {
                // Any exception raised while parsing or saving ends the handler here. The progress
                // dialog has already been dismissed, and no message is shown.
                e.getMessage();
            }
        }
    }
}

package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivPanchayatListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardPRDActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    boolean isDataSync=false;

    /**
     * Asks before leaving. The title depends on the stored user's Post_Id: 6, 8 and 9 see the
     * "leave the app" text; 10, any other post, or no stored user see the "leave this page" text.
     */
    private void AlertForFinish() {
        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
        dataSources.open();
        User SA05Details = dataSources.getSA05Details();
        dataSources.close();

        SweetAlertDialog pdialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        // Cancel and outside touches are disabled, so only No or Yes can close the dialog.
        pdialog.setCancelable(false);
        pdialog.setCanceledOnTouchOutside(false);
        if(SA05Details!=null&&SA05Details.getPost_Id()==10){
            pdialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        }else if (SA05Details!=null&&(SA05Details.getPost_Id()==6||SA05Details.getPost_Id()==8||SA05Details.getPost_Id()==9)){
            pdialog.setTitleText("क्या आप ऐप से बाहर जाना चाहते हैं ?");
        }else {
            pdialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        }

        pdialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pdialog.show();
        pdialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        pdialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The user and panchayat lists are read again when Yes is pressed, so routing
                // follows the database at that moment rather than when the dialog opened.
                DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                dataSources.open();
                User SA05Details = dataSources.getSA05Details();
                List<G06_GramPanchayat> list_tbl_G06_GramPanchayat = dataSources.getList_tbl_G06_GramPanchayat();
                List<G06_GramPanchayat> list_tbl_G06_GramPanchayatIsCheckedTrue =dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                dataSources.close();
                // Post_Id 10 only moves on when at least one panchayat is stored; with none,
                // nothing starts, the dialog stays up and this screen stays open.
                if (SA05Details.getPost_Id()==10){
                    if (list_tbl_G06_GramPanchayat!=null&&!list_tbl_G06_GramPanchayat.isEmpty()){
                        // At least one checked panchayat opens the common dashboard; with none
                        // checked, the panchayat list opens so one can be chosen.
                        if (list_tbl_G06_GramPanchayatIsCheckedTrue!=null&&!list_tbl_G06_GramPanchayatIsCheckedTrue.isEmpty())


                        {
                            Intent intent = new Intent(DashBoardPRDActivity.this, SachivCommonDashboardActivity.class);
                            // NEW_TASK with CLEAR_TOP, then finish(), so this dashboard is not
                            // left beneath the next screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(DashBoardPRDActivity.this, SachivPanchayatListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                }else  if (SA05Details.getPost_Id()==7){
                    Intent intent = new Intent(DashBoardPRDActivity.this, PRDCommonPageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            }
        });
    }


    /**
     * Posts one desktop-application reason behind a progress dialog that cannot be cancelled; the
     * dialog is dismissed on every response and on failure.
     */
    private void SavingDataForDesktopReason(final DeskTopApplicationReason deskTopApplicationReason) {

        final SweetAlertDialog pdailog = new SweetAlertDialog(this);
        pdailog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pdailog.setTitleText(getResources().getString(R.string.please_wait));
        pdailog.show();
        pdailog.setCanceledOnTouchOutside(false);
        pdailog.setCancelable(false);
        SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceID_Id = sharedpreferences.getString("DeviceID", "0");
        // The token comes from the "DeviceID" preferences file and is empty when none is stored.
        String AccessToken = sharedpreferences.getString("AccessToken", "");
        //This Url For File Upload...........
        CallWebApi.urlForFile = "https://attendance.example/";
        //This Api URL for Data......
        CallWebApi.url = "https://attendance.example/api/";
        // CallWebApi.url is static and shared, so each method here sets it before requesting a
        // client; the attendance save sets it from preferences instead.
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<DeskTopApplicationReason>> deskTopApplicationReasonCall = apiService.gettingToSaveDesktopResonDetails(AccessToken, deskTopApplicationReason);
        deskTopApplicationReasonCall.enqueue(new Callback<List<DeskTopApplicationReason>>()

        {
            @Override
            public void onResponse(@NonNull Call<List<DeskTopApplicationReason>> call, @NonNull Response<List<DeskTopApplicationReason>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pdailog != null) {
                        pdailog.dismissWithAnimation();
                    }
                    List<DeskTopApplicationReason> desktopresoneResponseData = response.body();

                    // Only the first element's ResultString is checked, and "Success" matches
                    // case-insensitively.
                    if (desktopresoneResponseData.get(0).getResultString() != null && desktopresoneResponseData.get(0).getResultString().equalsIgnoreCase("Success")) {


                            Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                        Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();



                    } else {
                        // Any other result text is shown as returned; because of the "" +, a null
                        // result appears as "null".
                        Toast.makeText(DashBoardPRDActivity.this, "" + desktopresoneResponseData.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (pdailog != null) {
                        pdailog.dismissWithAnimation();
                    }
                    Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<DeskTopApplicationReason>> call, @NonNull Throwable t) {
                if (pdailog != null) {
                    pdailog.dismissWithAnimation();
                }
                String error = t.getMessage();
            }
        });
    }


    /**
     * Sends one attendance record. On a "Success" result it marks the local attendance row and the
     * employee's morning or evening flag, then calls ThreadForUpdateEyeData.
     */
    private boolean SavingDataForDailyAttendance(final tbl_Attendance tblAttendance) {




        SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceID_Id = sharedpreferences.getString("DeviceID", "0");
        String AccessToken = sharedpreferences.getString("AccessToken", "");
        // The base URL comes from the "ApiURL" preferences under "URL" and is null when not
        // stored.
        SharedPreferences sharedpreferencesForURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String baseURL = sharedpreferencesForURL.getString("URL", null);
        CallWebApi.url = baseURL;
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> userLoginDetailsCall = apiService.gettingToSaveAttendanceDetails(AccessToken, tblAttendance);
        userLoginDetailsCall.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {


                if (response.code() == 200 && response.body() != null) {

                    List<tbl_Attendance> sa14Details = response.body();
                    if (sa14Details.get(0).getResultString() != null && sa14Details.get(0).getResultString().equalsIgnoreCase("Success")) {
                        // Set only when the first element reports "Success"; every other outcome
                        // below sets it back to false.
                        isDataSync=true;
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        // The panchayat id is read while the same DataSources stays open for the
                        // updates below; it is closed after them.
                        int PanchayatId=dataSources.getSA05Details().getPanchayat_Id();
                            // CommonId names the local attendance row to mark as synced; when the
                            // server returns none, no row is updated.
                            if (sa14Details.get(0).getCommonId() != null) {
                                long count_Update = dataSources.update_tbl_AttendanceDetails(sa14Details.get(0).getCommonId());

                                if (count_Update > 0) {


                                        Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                                    Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();


                                }
                            }




                        if (sa14Details.get(0).getPersonCommonId() != null) {
                            long tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails=0;
                            // "M" sets the morning flag and "E" the evening flag, both compared
                            // case-insensitively; any other or null type leaves the count at 0, so
                            // no toast is shown.
                            if (sa14Details.get(0).getAttendance_AttendanceType()!=null&&sa14Details.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")){
                                tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(sa14Details.get(0).getPersonCommonId());
                            }else if (sa14Details.get(0).getAttendance_AttendanceType()!=null&&sa14Details.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")){
                                tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(sa14Details.get(0).getPersonCommonId());
                            }
                            if (tabelUpdatedRowCountForTbl_PanchayatEmployeeDetails > 0) {
                                Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Closed only in this branch, which is the only place it is opened.
                        dataSources.close();
                        // Runs after the database is closed, with the panchayat id as text, so 25
                        // becomes "25".
                        ThreadForUpdateEyeData("EyeBlinker", String.valueOf(PanchayatId));

                    } else {
                        isDataSync=false;
                        Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isDataSync=false;

                    Toast.makeText(DashBoardPRDActivity.this, DashBoardPRDActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                isDataSync=false;
                String error = t.getMessage();
            }
        });
        return isDataSync;
    }


    /**
     * First asks the server for the upload path, and saves the attendance only when that body is
     * present and not the empty string.
     */
    private void SavingFileUploadingDataForAttendance(final tbl_Attendance tblAttendance) {

        //This For File Upload...........
        CallWebApi.urlForFile = "https://attendance.example/";
        //This For API Url Path...........
        CallWebApi.url = "https://attendance.example/api/";
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> objectCall = apiService.doGetImagePathFromServer();
        objectCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object data = response.body();
                    if (data != null && !data.equals("")) {
                        // The body must be a String, or this cast throws ClassCastException.
                        String path = (String) data;
                        SavingDataForDailyAttendance(tblAttendance);
                    }
                } else {
                    Toast.makeText(DashBoardPRDActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // On failure nothing is shown and the attendance is not sent.
                String error = t.getMessage();
            }
        });
    }


    /**
     * Fetches the panchayat location status and routes on IsVerified: "1" stores the location and
     * continues to the profile checks, "2" reports rejection, "0" reports pending verification,
     * and each of the last two opens the map screen.
     */
    private void GetIsPanchayatVerifiedDataThroughServer() {

        SharedPreferences sharedpreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // These defaults, "-1" and "0", differ from the "0" and "" used by the save methods.
        String deviceID_Id = sharedpreferences.getString("DeviceID", "-1");
        String accessToken = sharedpreferences.getString("AccessToken", "0");
        CallWebApi.urlForFile = "https://attendance.example/";
        //This Api URL for Data......
        CallWebApi.url = "https://attendance.example/api/";
        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
        dataSources.open();
        User sa05Details = dataSources.getSA05Details();
        // Both ids stay null when no user is stored and are passed to the request as they are.
        String userPersonId=null;
        String userPanchayatID=null;
        if (sa05Details!=null){
            userPersonId=String.valueOf(sa05Details.getPerson_Id());
            userPanchayatID=String.valueOf(sa05Details.getPanchayat_Id());
        }
        dataSources.close();
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<tbl_PanchayatLocation> tbl_panchayatLocationCall = apiService.doGetObjForPanchayatIsVerified(accessToken, userPersonId,  userPanchayatID);
        tbl_panchayatLocationCall.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Response<tbl_PanchayatLocation> response) {
                if (response.code() == 200 && response.body() != null) {
                    tbl_PanchayatLocation tblPanchayatLocation = response.body();
                    // Every branch needs both coordinates to be non-null, so missing coordinates
                    // or any IsVerified value other than "0", "1" or "2" fall through to the final
                    // else.
                    if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && tblPanchayatLocation.getIsVerified() != null && !tblPanchayatLocation.getIsVerified().equalsIgnoreCase("") && tblPanchayatLocation.getIsVerified().equalsIgnoreCase("1")) {

                            DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
                            dataSources.open();
                        // Updates when the location table already has a row and inserts otherwise.
                        if (dataSources.get_tbl_PanchayatLocation_count()>0){
                                dataSources.updatePanchayatLatLongVerified(tblPanchayatLocation.getPLocation_PanchayatID(),tblPanchayatLocation);
                        }else {
                            dataSources.insertPanchayatLocationDetails(tblPanchayatLocation);
                        }
                            dataSources.close();

                        String ThroughDirectAttendanceClass = "";
                        GetDataPanchatandProfileVerify(ThroughDirectAttendanceClass);
                        // sa05Details is taken from the enclosing method and read here only after
                        // the response arrives.
                        Get_SWandCTProfileRejectionThroughServer(sa05Details.getDesignation_IsHead());


                    } else if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && tblPanchayatLocation.getIsVerified() != null && !tblPanchayatLocation.getIsVerified().equalsIgnoreCase("") && tblPanchayatLocation.getIsVerified().equalsIgnoreCase("2")) {


                            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                            builder.setMessage(getResources().getString(R.string.panchayat_verification_rejected));
                            // The rejection dialog cannot be cancelled, so pressing OK is the only
                            // way out and it always leads to the map screen.
                            builder.setCancelable(false);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    (dialog, id) -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }

                            );
                            builder.show();


                    } else if (tblPanchayatLocation.getPLocation_Lattitude() != null && tblPanchayatLocation.getPLocation_Longitude() != null && tblPanchayatLocation.getIsVerified() != null && !tblPanchayatLocation.getIsVerified().equalsIgnoreCase("") && tblPanchayatLocation.getIsVerified().equalsIgnoreCase("0")) {
                        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        // A pending status is still written locally, but only as an update,
                        // without the insert used for "1".
                        dataSources.updatePanchayatLatLongVerified(tblPanchayatLocation.getPLocation_PanchayatID(),tblPanchayatLocation);
                        dataSources.close();
                            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                            builder.setMessage(getResources().getString(R.string.You_are_not_verified_1));
                            builder.setCancelable(false);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                            //This intent used for when Verification pending then Title Change ....
                                            intent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }

                            );
                            builder.show();


                    } else {
                        // This also runs when coordinates or IsVerified are missing, and it passes
                        // no extra, so the map screen opens without the pending title.
                        Intent intent = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }


                } else {
                    // A non-200 response or empty body shows the raw response text and keeps this
                    // screen open.
                    Toast.makeText(DashBoardPRDActivity.this, "" + response.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are ignored and the user stays on the dashboard.
            @Override
            public void onFailure(@NonNull Call<tbl_PanchayatLocation> call, @NonNull Throwable t) {

            }
        });
    }
}

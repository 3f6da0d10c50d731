package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.AboutUsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForDesktopReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.Global;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.ViewProfilePersonListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard screen with a navigation drawer. It refreshes polygon points and grievances from the
 * server into the local database and collects desktop application reasons.
 */
public class DashBoardPRDActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {


    User Sa05details;

    //for nav drawer
    NavigationView navigation;
    DrawerLayout drawer_layout;
    TextView Tv_forUsername, Tv_forDistrict;

    LinearLayout ll_first_row, ll_SecondRow, ll_welcomeHeader,
            ll_EnterComplain, ll_Notification,
            ll_takeAttendance, ll_AttendanceReport,
            ll_ThirdRow, ll_Leave, ll_cv_Weather,
            ll_ForNoticeBoard, ll_DataSync,
            ll_mainForFaceLocationView, ll_FourthRow, ll_ViewProfile;
    CardView cv_takeAttendance,
            cv_AttendanceReport, cv_Notification,
            cv_EnterComplain,cv_Leave, cv_Weather,
            cv_ForNoticeBoard, cv_DataSync, cv_ViewProfile;
    AppCompatButton btn_LocationCapture, btn_FaceProfileCreation;
    TextView tv_AppVersion;

    String SelectedPanchayatID=null;
    String SelectedGPName=null;



    /**
     * Binds the layout views to the fields. It must run after the content view is set, otherwise
     * each lookup returns null.
     */
    private void FindViewByIds() {
        ll_ForNoticeBoard=findViewById(R.id.ll_ForNoticeBoard);
        cv_ForNoticeBoard=findViewById(R.id.cv_ForNoticeBoard);
        btn_LocationCapture=findViewById(R.id.btn_LocationCapture);
        ll_mainForFaceLocationView=findViewById(R.id.ll_mainForFaceLocationView);
        cv_DataSync=findViewById(R.id.cv_DataSync);
        ll_DataSync=findViewById(R.id.ll_DataSync);
        tv_AppVersion=findViewById(R.id.tv_AppVersion);


        navigation = findViewById(R.id.nav_view);
        drawer_layout = findViewById(R.id.drawer_layout);
        Tv_forUsername = findViewById(R.id.Tv_forUsername);
        Tv_forDistrict = findViewById(R.id.Tv_forDistrict);
        cv_takeAttendance = findViewById(R.id.cv_takeAttendance);
        cv_AttendanceReport = findViewById(R.id.cv_AttendanceReport);
        cv_Notification = findViewById(R.id.cv_Notification);
        cv_EnterComplain = findViewById(R.id.cv_EnterComplain);


        ll_first_row=findViewById(R.id.ll_first_row);
        ll_SecondRow=findViewById(R.id.ll_SecondRow);
        ll_welcomeHeader=findViewById(R.id.ll_welcomeHeader);
        ll_EnterComplain=findViewById(R.id.ll_EnterComplain);
        ll_Notification=findViewById(R.id.ll_Notification);
        ll_takeAttendance=findViewById(R.id.ll_takeAttendance);
        ll_AttendanceReport=findViewById(R.id.ll_AttendanceReport);
        ll_ThirdRow=findViewById(R.id.ll_ThirdRow);
        ll_Leave=findViewById(R.id.ll_Leave);
        cv_Leave=findViewById(R.id.cv_Leave);
        cv_Weather=findViewById(R.id.cv_Weather);
        ll_cv_Weather=findViewById(R.id.ll_cv_Weather);
        ll_FourthRow=findViewById(R.id.ll_FourthRow);
        ll_ViewProfile=findViewById(R.id.ll_ViewProfile);
        cv_ViewProfile=findViewById(R.id.cv_ViewProfile);
        btn_FaceProfileCreation=findViewById(R.id.btn_FaceProfileCreation);
    }


    /**
     * Fetches the polygon points for the given panchayat and, on a non-empty reply, replaces the
     * stored panchayat polygon.
     */
    private void getPolyGonCordinatesData(String selectedPanchayatID, String token) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // These static addresses are overwritten on every call, so anything reading CallWebApi
        // afterwards sees these values.
        CallWebApi.urlForFile = "https://api-host.example/";
        CallWebApi.url = "https://api-host.example/api/";

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getPolyGonCordinatesData(selectedPanchayatID, token);
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                // The progress dialog cannot be cancelled by the user, so it is dismissed on every
                // path: success, a non-200 or empty reply, and failure.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();


                    List<tbl_PolygonLatLogAndOrderIdDetails> list = response.body();
                    // A non-200 reply or an empty list leaves the stored panchayat points
                    // unchanged. Only a non-empty list replaces them.
                    if (list != null && !list.isEmpty()) {
                        // replace the stored panchayat polygon with the received points
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        // Each callback opens its own data source and closes it after all inserts.
                        dataSources.open();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                        // One row is inserted per received point, in the order the server sent
                        // them.
                        for (int i = 0; i < list.size(); i++) {
                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(list.get(i));
                        }

                        dataSources.close();
                    }
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
                t.getMessage();
            }
        });
    }

    /**
     * Fetches polygon points for a block or district, chosen by locationReceivedFrom, and stores
     * them in the matching table.
     */
    private void getPolyGonCordinatesDataDisOrBlock(String selectedPanchayatID, String token, String locationReceivedFrom) {
        SweetAlertDialog pDialog = new SweetAlertDialog(DashBoardPRDActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        CallWebApi.urlForFile = "https://api-host.example/";
        CallWebApi.url = "https://api-host.example/api/";

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getAllPointsOfPolygon(selectedPanchayatID, token,locationReceivedFrom);
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();


                    List<tbl_PolygonLatLogAndOrderIdDetails> list = response.body();
                    // An empty or missing list keeps the previously stored block and district
                    // points. Only a non-empty list triggers the delete and reload.
                    if (list != null && !list.isEmpty()) {
                        // both block and district polygons are cleared before the new points are stored
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict();
                        for (int i = 0; i < list.size(); i++) {
                            // Both block and district tables were already emptied, so a "Block"
                            // fetch also drops any stored district points, and the reverse. A
                            // value matching neither word, ignoring case, leaves both tables
                            // empty.
                            if(locationReceivedFrom.equalsIgnoreCase("Block"))
                                dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(list.get(i));
                            else if (locationReceivedFrom.equalsIgnoreCase("District")){
                                dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(list.get(i));
                            }

                        }

                        dataSources.close();
                    }
                } else {
                    if (pDialog != null)
                        pDialog.dismissWithAnimation();
                }

            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
                t.getMessage();
            }
        });
    }


    /**
     * Fetches the grievance list for the loaded user and replaces the local grievance table with
     * it.
     */
    private void GettingComplainListData() {

        String SA05_ID = null;
        // With no user loaded, the id stays null and the request is still sent with it.
        if (Sa05details != null)
            SA05_ID = String.valueOf(Sa05details.getPerson_Id());

        SharedPreferences sharedPreferences =
                getSharedPreferences("DeviceID", MODE_PRIVATE);

        // Missing preference entries fall back to "-1" for the device id and "0" for the token.
        // The device id is not used in the request.
        String IMEI = sharedPreferences.getString("DeviceID", "-1");
        String UniqueToken = sharedPreferences.getString("AccessToken", "0");

        CallWebApi.urlForFile = "https://api-host.example/";
        CallWebApi.url = "https://api-host.example/api/";

        RetrofitInterface apiService = ApiClass
                .getClient()
                .create(RetrofitInterface.class);

        Call<List<tbl_Grievance>> call = apiService.GetListForComplain(UniqueToken, SA05_ID);
        call.enqueue(new Callback<List<tbl_Grievance>>() {
            @Override
            public void onResponse(Call<List<tbl_Grievance>> call, Response<List<tbl_Grievance>> response) {
                // Any response with a body replaces the stored grievances, whatever its status
                // code. An empty list still clears the table, unlike the polygon fetches, which
                // keep old points when the list is empty.
                if (response != null && response.body() != null) {
                    List<tbl_Grievance> list = response.body();
                    DataSources dataSources = new DataSources(getApplicationContext());
                    dataSources.open();
                    dataSources.delete_tbl_Grievance();

                    for (tbl_Grievance eachGrievance : list) {
                        dataSources.insert_tbl_GrievanceData(eachGrievance);
                    }
                    dataSources.close();


                }
            }

            @Override
            public void onFailure(Call<List<tbl_Grievance>> call, Throwable t) {
                Log.e("API_FAILURE", "Failed to fetch grievance list: " + t.getMessage(), t);
            }
        });
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_profile) {

            DataSources dataSources = new DataSources(getApplicationContext());

            dataSources.open();

            User mUser = dataSources.getSA05Details();
            // Branch order decides the target screen. Post id 10 is checked first, then post id 6,
            // then a designation head flag of "1", and every other user, or a null one, goes to
            // ProfileActivity.
            if (mUser != null && mUser.getPost_Id() == 10) {

                G06_GramPanchayat panchayat = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                // The stored panchayat counts as selected only when its flag is the string "true",
                // ignoring case.
                if (panchayat != null && panchayat.getIsSelected() != null && panchayat.getIsSelected().equalsIgnoreCase("true")) {
                    Intent intent = new Intent(this, AdminPersonsActivity.class);
                    // A panchayat id or name already held in the fields wins over the stored
                    // selected panchayat. The stored values are used only while the fields are
                    // null.
                    if (SelectedPanchayatID == null)
                        intent.putExtra("SelectedPanchayatID", panchayat.getPanchayat_Id());
                    else
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);

                    if (SelectedGPName == null)
                        intent.putExtra("SelectedGPName", panchayat.getPanchayat_Name());
                    else
                        intent.putExtra("SelectedGPName", SelectedGPName);
                    // The new screen is started with CLEAR_TOP and NEW_TASK, and this activity
                    // finishes. Leaving the drawer item does not return to the dashboard through
                    // Back.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);
                    finish();

                } else {
                    Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            } else if (mUser != null && mUser.getPost_Id() == 6) {
                Intent intent = new Intent(this, ViewProfilePersonListActivity.class);
                intent.putExtra("SelectedPanchayatID", "" + mUser.getPanchayat_Id());
                intent.putExtra("SelectedGPName", SelectedGPName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if (mUser != null && mUser.getDesignation_IsHead() != null && mUser.getDesignation_IsHead().equalsIgnoreCase("1")) {
                Intent intent = new Intent(this, AdminPersonsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
            // finish() does not end this method, so the database is still closed here after the
            // new screen has been started.
            dataSources.close();

        } else if (id == R.id.nav_logout) {
            OpenAlertDilogForLogOut();

        } else if (id == R.id.nav_switch_user) {
            OpenAlertDilogForclearProfile();

        } else if (id == R.id.nav_language) {
            ForLanguageWork();

        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            intent.putExtra("For_PRD", "For_PRD");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_helpline) {
            Intent intent = new Intent(this, Help.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_desktop) {
            ForDeskTopResonWork();

        }

        // The drawer is closed for every item, including ones that only open a dialog. Returning
        // true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the desktop reason picker built from stored reasons. It sends the chosen reason ids
     * for the current user when mobile data is available.
     */
    private void ForDeskTopResonWork() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_for_desktop_reason, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // The dialog is shown before its views are looked up, because the AlertDialog installs its
        // content only when shown. Lookups done before show() return null.
        dialog.show();

        // Cancel and outside-touch dismissal are disabled, so the dialog closes only through its
        // own buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_desktopHeader = dialog.findViewById(R.id.tv_desktopHeader);
        AppCompatButton btn_desktopReasonSave = dialog.findViewById(R.id.btn_desktopReasonSave);
        AppCompatButton btn_desktopCancel = dialog.findViewById(R.id.btn_desktopCancel);
        RecyclerView RV_forDesktopReason = dialog.findViewById(R.id.RV_forDesktopReason);


        DataSources dataSources = new DataSources(this);
        dataSources.open();

        List<DeskTopApplicationReason> deskTopApplicationReasons = dataSources.getList_tbl_DesktopApplicationReason();
       // With no stored reasons, the list gets no adapter, but the dialog still opens with its
       // buttons active.
       if( deskTopApplicationReasons!=null && !deskTopApplicationReasons.isEmpty()){
           AdapterForDesktopReason adapterForDesktopReason=new AdapterForDesktopReason(this, deskTopApplicationReasons);
           LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
           RV_forDesktopReason.setLayoutManager(linearLayoutManager);
           RV_forDesktopReason.setHasFixedSize(true);
           RV_forDesktopReason.setAdapter(adapterForDesktopReason);
       }

        dataSources.close();


        btn_desktopReasonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // At least one entry must be in the shared selection map. Otherwise only a toast
                // is shown and the dialog stays open.
                if (!Global.hashMapForDesktopReason.isEmpty()) {
                    PackageInfo pInfo = null;
                    try {
                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String appVersion = pInfo.versionName;


                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);

                    dataSources.open();
                    // The user is read again from the database at save time rather than taken from
                    // the activity field.
                    User Sa05 = dataSources.getSA05Details();
                    dataSources.close();

                    DeskTopApplicationReason log = new DeskTopApplicationReason();
                    log.setDesktopApplicationId("" + "");
                    log.setDeskTopApplicationReason_BlockId("" + Sa05.getBlock_Id());
                    log.setDeskTopApplicationReason_DistrictId(Sa05.getDistrict_Id());
                    log.setDeskTopApplicationReason_PanchayatId("" + Sa05.getPanchayat_Id());
                    log.setDeskTopApplicationReason_PerosnId("" + Sa05.getPerson_Id());
                    log.setAppVersion(appVersion);
                    // The record is marked as not yet synced before it is sent.
                    log.setIsSync("false");
                    log.setDeskTopApplicationReason_P02AddedBy(Sa05.getPerson_Id());
                    log.setDeskTopApplicationReason_O12AddedBy(Sa05.getDesignation_Id());


                    // the selected reason ids are the keys of the shared selection map
                    ArrayList<Integer> tempForselctedRelationsForAddEmp = new ArrayList<Integer>();

                    // Only the keys are collected as reason ids, in the map's iteration order. The
                    // values are read but never sent.
                    for (int flag : Global.hashMapForDesktopReason.keySet()) {
                        String Constant = Global.hashMapForDesktopReason.get(flag);
                        tempForselctedRelationsForAddEmp.add(flag);


                    }

                    // Inside this branch the map is non-empty, so the list always holds at least
                    // one id and the options are always set.
                    if (!tempForselctedRelationsForAddEmp.isEmpty())
                        log.setLstoption(tempForselctedRelationsForAddEmp);


                    if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                        if (log.getLstoption() != null) {
                            SavingDataForDesktopReason(log);
                        }
                    }else {
                        CustomToastUtils.customToastWithImageView(DashBoardPRDActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                    // The shared selection is cleared and the dialog closed on both the online and
                    // offline paths. Reasons chosen while offline are therefore discarded and must
                    // be picked again.
                    Global.hashMapForDesktopReason.clear();
                    dialog.dismiss();
                } else
                    Toast.makeText(DashBoardPRDActivity.this, ""+getResources().getString(R.string.choose_desktop_reason), Toast.LENGTH_SHORT).show();


            }
        });


        btn_desktopCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


}

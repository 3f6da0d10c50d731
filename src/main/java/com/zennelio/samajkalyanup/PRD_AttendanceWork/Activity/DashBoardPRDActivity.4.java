package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AppUpdateMaster;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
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
 * Dashboard screen with a navigation drawer. Its options menu drives the master-data refresh,
 * manual attendance sync, complaint report and user switching. It also checks for app updates and
 * downloads lookup lists into the local database.
 */
public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ActionBarDrawerToggle toggle;
    DrawerLayout drawer_layout;
    int count = 0;

    /**
     * Both the master-data refresh and the manual sync reload this from the database when they
     * start, so it holds the login row as of the latest menu action.
     */
    User Sa05details;

    /* =========================================================
       ================= APP UPDATE =================
       ========================================================= */

    private void IsAppUpdateAvailable() {

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetAppUpdateInfo(getApplicationInformation())
                .enqueue(new Callback<List<AppsUpdateInfo>>() {

                    @Override
                    public void onResponse(@NonNull Call<List<AppsUpdateInfo>> call,
                                           @NonNull Response<List<AppsUpdateInfo>> response) {

                        if (response.isSuccessful() && response.body() != null) {

                            List<AppsUpdateInfo> updateList = response.body();

                            // Only the first element is examined. An empty list, or a flag other
                            // than "yes" in any case (including null), counts as up to date.
                            if (!updateList.isEmpty() &&
                                    "yes".equalsIgnoreCase(
                                            updateList.get(0).getIsUpdateAvailable())) {

                                DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                                dsdb.open();
                                User loginDetails = dsdb.getSA05Details();

                                // The first time an update is found, the single flag row is
                                // written. Later checks only update it. In both cases the stored
                                // login row must exist, because its person id is read directly.
                                if (dsdb.getCount_Tbl_AppUpdateMaster() == 0) {
                                    dsdb.delete_Tbl_AppUpdateMaster();
                                    tbl_AppUpdateMaster updateMaster =
                                            new tbl_AppUpdateMaster();
                                    updateMaster.setIsAppUpdate("1");
                                    updateMaster.setIsPersonId(
                                            loginDetails.getPerson_Id() + "");
                                    dsdb.insertUserIsAppUpdateMaster(updateMaster);
                                } else {
                                    dsdb.userIsAppUpdateMaster(
                                            "1",
                                            loginDetails.getPerson_Id() + "");
                                }

                                dsdb.close();

                                showUpdateDialog();

                            } else {
                                DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                                dsdb.open();
                                // Every outcome except an available update resets the stored flag
                                // to "0": up to date, a non-success response, or a network
                                // failure.
                                dsdb.userIsAppUpdateMaster(
                                        "0",
                                        dsdb.getSA05Details().getPerson_Id() + "");
                                dsdb.close();

                                Toast.makeText(DashBoardPRDActivity.this,
                                        "You are using the latest version of the app.",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                            dsdb.open();
                            dsdb.userIsAppUpdateMaster(
                                    "0",
                                    dsdb.getSA05Details().getPerson_Id() + "");
                            dsdb.close();

                            handleErrorResponseAppUpdate(response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<AppsUpdateInfo>> call,
                                          @NonNull Throwable t) {

                        DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
                        dsdb.open();
                        dsdb.userIsAppUpdateMaster(
                                "0",
                                dsdb.getSA05Details().getPerson_Id() + "");
                        dsdb.close();

                        Toast.makeText(DashBoardPRDActivity.this,
                                "Failed to check for updates. Please try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showUpdateDialog() {
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pd.setTitleText(getResources().getString(R.string.title_updateapp));
        // The dialog cannot be dismissed by back or an outside tap. UPDATE is its only action and
        // leads to the store.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);

        pd.setConfirmText("UPDATE").setConfirmClickListener(sw -> {
            sw.dismissWithAnimation();
            openPlayStore();
        });

        pd.show();
    }

    private void openPlayStore() {
        final String appPackageName = getPackageName();
        // The market scheme needs a store app installed. Without one, ActivityNotFoundException
        // sends the user to the web listing instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        }
    }

    private void handleErrorResponseAppUpdate(Response<List<AppsUpdateInfo>> response) {
        // The message already carries the "Error: " prefix. A 404 "Not Found" therefore shows
        // "Failed to check for updates. 404 : Error: Not Found".
        String errorMessage = "Error: " + response.message();
        int errorCode = response.code();

        // 401 and 500 are only logged with a specific reason. The toast below is shown for every
        // error code.
        if (errorCode == 401) {
            Log.e("App Update", "Unauthorized: Token issue");
        } else if (errorCode == 500) {
            Log.e("App Update", "Server error: Please try again later");
        }

        Toast.makeText(
                this,
                "Failed to check for updates. " + errorCode + " : " + errorMessage,
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Builds the one-element request body for the update check. Returns null if the package
     * information cannot be read.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {

        List<AppsUpdateInfo> lstInfo = new ArrayList<>();

        try {

            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager
                    .getPackageInfo(getPackageName(), 0);

            String appName = getResources().getString(R.string.app_name);
            String appDescription = getResources().getString(R.string.app_name);

            String packageName = packageInfo.packageName;
            // The integer version code is sent as text, so 12 becomes "12".
            String versionCode = packageInfo.versionCode + "";
            String currentVersionName = packageInfo.versionName;

            SharedPreferences prefsDeviceKey =
                    getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // "-1" is sent when no device id has been stored.
            String deviceKey = prefsDeviceKey.getString("DeviceID", "-1");

            AppsUpdateInfo obj = new AppsUpdateInfo();

            obj.setAppName(appName);
            obj.setAppDescription(appDescription);
            obj.setPackageName(packageName);
            obj.setVersionCode(versionCode);
            obj.setVersionName(currentVersionName);
            obj.setApkFileName("");
            obj.setDeviceUpdateRequestID(deviceKey);
            obj.setAppID("6");
            obj.setAppUserID("");
            obj.setSA05_UserID("");

            lstInfo.add(obj);

            return lstInfo;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }

    /* =========================================================
       ================= LOOKUP DATA =================
       ========================================================= */

    private void GetDesktopApplicationReasonDataThroughServer() {

        // A blocking progress dialog stays up until the request finishes. Every path below
        // dismisses it.
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();

        SharedPreferences prefs =
                getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken =
                prefs.getString("AccessToken", "0");

        // "0" is the default when no token is stored. It is treated as missing, so no request is
        // sent and the dialog is closed.
        if (accessToken.equals("0")) {
            handleInvalidToken(pd);
            return;
        }

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetListForDesktopApplicationReason(accessToken)
                .enqueue(new Callback<List<DeskTopApplicationReason>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<List<DeskTopApplicationReason>> call,
                            @NonNull Response<List<DeskTopApplicationReason>> response) {

                        // The dialog is dismissed before the response is inspected, so it closes
                        // on success and on error alike.
                        if (pd != null && pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }

                        // An empty list is handled as an error, which leaves the stored reasons
                        // untouched. The toast then ends with the code, for example "Failed to
                        // load data. Please try again.200".
                        if (response.isSuccessful() &&
                                response.body() != null &&
                                !response.body().isEmpty()) {

                            List<DeskTopApplicationReason> list =
                                    response.body();
                            saveDesktopApplicationReasonData(list);

                        } else {
                            handleErrorResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<List<DeskTopApplicationReason>> call,
                            @NonNull Throwable t) {

                        Log.e("API Error", t.getMessage(), t);

                        if (pd != null && pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }

                        Toast.makeText(DashBoardPRDActivity.this,
                                "Request failed. Please try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void handleInvalidToken(SweetAlertDialog pd) {
        Toast.makeText(this,
                "Invalid token. Please login again.",
                Toast.LENGTH_SHORT).show();

        if (pd != null) {
            pd.dismissWithAnimation();
        }
    }

    /**
     * Replaces the whole table with the given list. It is only called with a non-empty list, so a
     * response can never empty the table.
     */
    private void saveDesktopApplicationReasonData(
            List<DeskTopApplicationReason> list) {

        DataSources ds = new DataSources(this);
        ds.open();
        ds.delete_tbl_DesktopApplicationReason();

        for (DeskTopApplicationReason item : list) {
            ds.insert_tbl_DesktopApplicationReason(item);
        }

        ds.close();
    }

    private void handleErrorResponse(
            Response<List<DeskTopApplicationReason>> response) {

        // A 401 reuses the invalid-token message. A null dialog is passed because the caller has
        // already dismissed it.
        if (response != null && response.code() == 401) {
            handleInvalidToken(null);
        } else {
            Toast.makeText(this,
                    "Failed to load data. Please try again." +
                            response.code(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the reason download, the "0" token default is sent as is. There is no dialog, and
     * errors produce no message.
     */
    private void GetPresentTypeDataThroughServer() {

        SharedPreferences prefs =
                getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken =
                prefs.getString("AccessToken", "0");

        // These static base addresses are overwritten on every call and affect every later user of
        // CallWebApi.
        CallWebApi.urlForFile =
                "https://attendance.example/";
        CallWebApi.url =
                "https://attendance.example/api/";

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetListForPresentType(accessToken)
                .enqueue(new Callback<List<tbl_ConfirmationType>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<List<tbl_ConfirmationType>> call,
                            @NonNull Response<List<tbl_ConfirmationType>> response) {

                        // A null or empty body leaves the stored types as they are. An
                        // unsuccessful response has no body, so it also changes nothing here.
                        if (response.body() != null &&
                                response.body().size() > 0) {

                            List<tbl_ConfirmationType> list =
                                    response.body();

                            if (!list.isEmpty()) {

                                DataSources dsadmin =
                                        new DataSources(DashBoardPRDActivity.this);
                                dsadmin.open();
                                dsadmin.delete_tbl_ConfirmationType();

                                for (int i = 0; i < list.size(); i++) {
                                    dsadmin.insert_tbl_ConfirmationType(
                                            list.get(i));
                                }

                                dsadmin.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<List<tbl_ConfirmationType>> call,
                            @NonNull Throwable t) {

                        // Failures are only logged. The user sees nothing, and the previously
                        // stored types stay in use.
                        Log.i("info", t.getMessage());
                    }
                });
    }

    /**
     * Same pattern as the present-type download: the table is replaced only by a non-empty list,
     * and failures are only logged.
     */
    private void GetAbsentReasonDataThroughServer() {

        SharedPreferences prefs =
                getSharedPreferences("DeviceID", MODE_PRIVATE);
        String accessToken =
                prefs.getString("AccessToken", "0");

        CallWebApi.urlForFile =
                "https://attendance.example/";
        CallWebApi.url =
                "https://attendance.example/api/";

        ApiClass.getClient()
                .create(RetrofitInterface.class)
                .doGetListForAbsentReason(accessToken)
                .enqueue(new Callback<List<tbl_AttendanceAbscentReason>>() {

                    @Override
                    public void onResponse(
                            @NonNull Call<List<tbl_AttendanceAbscentReason>> call,
                            @NonNull Response<List<tbl_AttendanceAbscentReason>> response) {

                        if (response.body() != null &&
                                !response.body().isEmpty()) {

                            List<tbl_AttendanceAbscentReason> list =
                                    response.body();

                            if (!list.isEmpty()) {

                                DataSources dsadmin =
                                        new DataSources(DashBoardPRDActivity.this);
                                dsadmin.open();
                                dsadmin.delete_tbl_AttendanceAbscentReason();

                                for (int i = 0; i < list.size(); i++) {
                                    dsadmin.insert_tbl_AttendanceAbscentReason(
                                            list.get(i));
                                }

                                dsadmin.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<List<tbl_AttendanceAbscentReason>> call,
                            @NonNull Throwable t) {

                        Log.i("info", t.getMessage());
                    }
                });
    }

    /* =========================================================
       ================= MENU ITEMS =================
       ========================================================= */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The manual-sync action is forced into the action bar rather than the overflow menu.
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.dashboard_menu, menu);
        menu.findItem(R.id.action_manual_syncing)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the home button and the menu actions. Every path ends with the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (toggle == item) {
            toggle.syncState();
        }

        if (item.getItemId() == android.R.id.home) {
            // count is 1 after this button last opened the drawer and 0 after it last closed it.
            // Nothing else changes it.
            if (count == 0) {
                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }

        if (item.getItemId() == R.id.action_masterDataUpdate) {
            ForUpdateMasterData();
        } else if (item.getItemId() == R.id.action_manual_syncing) {
            ForManualSyncWork();
        } else if (item.getItemId() == R.id.action_complainReport) {
            // The complaint list is fetched only with connectivity. Otherwise a toast with the
            // no-internet image is shown.
            if (AndroidUtils
                    .checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                GettingComplainListData();
            } else {
                CustomToastUtils.customToastWithImageView(
                        DashBoardPRDActivity.this,
                        R.drawable.ic_internet_connection_not_found,
                        getResources().getString(
                                R.string.no_internet_connectivity));
            }
        } else if (item.getItemId() == R.id.action_switchUser) {
            OpenAlertDilogForclearProfile();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Null until a master-data refresh succeeds. After that it holds the selected panchayat id
     * from the local table. When set, it takes priority over the panchayat id stored with the
     * login.
     */
    String SelectedPanchayatID;

    /* =========================================================
       ================= MASTER DATA UPDATE =================
       ========================================================= */

    private void ForUpdateMasterData() {

        // Credentials are read once and the database is closed before any request starts.
        DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
        dsdb.open();
        Sa05details = dsdb.getSA05Details();

        String userName = Sa05details.getUser_LoginName();
        String password = Sa05details.getUser_Password();
        dsdb.close();

        // A selected panchayat from an earlier refresh takes priority over the login's panchayat
        // id.
        String paycode = SelectedPanchayatID != null
                ? SelectedPanchayatID
                : String.valueOf(Sa05details.getPanchayat_Id());

        // The polygon request and the login request below run independently. Neither waits for the
        // other.
        if (AndroidUtils.checkYourMobileDataConnection(
                DashBoardPRDActivity.this)) {
            getPolyGonCordinatesData(
                    paycode,
                    String.valueOf(Sa05details.getPerson_Id()));
        }

        if (AndroidUtils.checkYourMobileDataConnection(
                DashBoardPRDActivity.this)) {

            SweetAlertDialog pd =
                    new SweetAlertDialog(DashBoardPRDActivity.this);
            pd.setTitleText(getResources().getString(R.string.please_wait));
            pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            SharedPreferences prefs =
                    getSharedPreferences("DeviceID", MODE_PRIVATE);
            String deviceId =
                    prefs.getString("DeviceID", "-1");
            String accessToken =
                    prefs.getString("AccessToken", "0");

            CallWebApi.urlForFile =
                    "https://attendance.example/";
            CallWebApi.url =
                    "https://attendance.example/api/";

            // The stored login name and password are sent again to refresh the user's data. Null
            // values are sent as empty strings.
            ApiClass.getClient()
                    .create(RetrofitInterface.class)
                    .GettingLoginDataFromServer(
                            accessToken,
                            userName != null ? userName : "",
                            password != null ? password : "",
                            deviceId,
                            "0",
                            "Attendance")
                    .enqueue(new Callback<User>() {

                        @Override
                        public void onResponse(
                                @NonNull Call<User> call,
                                @NonNull Response<User> response) {

                            // Only HTTP 200 with a body counts as success. The dialog is closed on
                            // every path.
                            if (response.code() == 200 &&
                                    response.body() != null) {

                                if (pd != null) {
                                    pd.dismissWithAnimation();
                                }

                                User mUser = response.body();

                                // A user without a login name is reported as "data not found" and
                                // nothing local is changed.
                                if (mUser != null &&
                                        mUser.getUser_LoginName() != null) {

                                    DataSources dsAdmin =
                                            new DataSources(
                                                    DashBoardPRDActivity.this);
                                    dsAdmin.open();
                                    // The employee table is cleared even when the response carries
                                    // no employee list, so it can end up empty.
                                    dsAdmin.delete_tbl_PanchayatEmployee();

                                    G06_GramPanchayat SelectedPanchayat =
                                            dsAdmin
                                                    .getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                                    // This reads the selected panchayat from the local table
                                    // before it is rewritten further down. The id therefore comes
                                    // from the list stored by the previous refresh, not from this
                                    // response. A selected row must already exist.
                                    SelectedPanchayatID =
                                            SelectedPanchayat.getPanchayat_Id();

                                    // When the server omits the password, the one just sent is
                                    // kept on the returned user.
                                    if (mUser.getUser_Password() == null) {
                                        mUser.setUser_Password(password);
                                    }

                                    // Each element must be a PanchayatEmployee for this cast to
                                    // succeed.
                                    if (mUser.getLstEmployee() != null &&
                                            mUser.getLstEmployee().size() > 0) {
                                        for (int i = 0;
                                             i < mUser.getLstEmployee().size();
                                             i++) {
                                            dsAdmin
                                                    .insertPanchaytEmployee_tbl_PanchayatEmployee(
                                                            (PanchayatEmployee) mUser.getLstEmployee().get(i));
                                        }
                                    }

                                    dsAdmin.close();

                                    // Only post 7 with a non-empty list replaces the stored
                                    // panchayats. Other posts, or an empty list, keep the existing
                                    // rows.
                                    if (mUser.getPost_Id() == 7 &&
                                            mUser.getLstPanchayat() != null &&
                                            !mUser.getLstPanchayat().isEmpty()) {

                                        DataSources dspanchayat =
                                                new DataSources(
                                                        DashBoardPRDActivity.this);
                                        dspanchayat.open();
                                        dspanchayat.delete_tbl_G06_GramPanchayat();

                                        for (int i = 0;
                                             i < mUser.getLstPanchayat().size();
                                             i++) {

                                            // Every entry is inserted, but only entries whose
                                            // IsSelected is non-null are marked checked and given
                                            // the user's district and block. The block id is
                                            // stored as text, so 42 becomes "42".
                                            if (((G06_GramPanchayat) mUser.getLstPanchayat().get(i))
                                                    .getIsSelected() != null) {

                                                ((G06_GramPanchayat) mUser.getLstPanchayat()
                                                        .get(i))
                                                        .setIsGPChecked("true");

                                                ((G06_GramPanchayat) mUser.getLstPanchayat()
                                                        .get(i))
                                                        .setG04_District_Id(
                                                                mUser.getDistrict_Id());

                                                ((G06_GramPanchayat) mUser.getLstPanchayat()
                                                        .get(i))
                                                        .setBlock_Id(
                                                                mUser.getBlock_Id() + "");
                                            }

                                            dspanchayat
                                                    .insertPanchayatList_tbl_G06_GramPanchayat(
                                                            (G06_GramPanchayat) mUser.getLstPanchayat()
                                                                    .get(i));
                                        }

                                        dspanchayat.close();
                                    }

                                    // Posts 6 to 10 also fetch person data. SelectedPanchayatID
                                    // was just set above, so the user's own panchayat id is used
                                    // only if that stored value was null.
                                    if (mUser.getPost_Id() == 10 ||
                                            mUser.getPost_Id() == 6 ||
                                            mUser.getPost_Id() == 7 ||
                                            mUser.getPost_Id() == 8 ||
                                            mUser.getPost_Id() == 9) {

                                        String panchayatIDs =
                                                SelectedPanchayatID != null
                                                        ? SelectedPanchayatID
                                                        : mUser.getPanchayat_Id() + "";

                                        new ThreadForGettingMasterData(
                                                DashBoardPRDActivity.this,
                                                "GetPersonData",
                                                panchayatIDs)
                                                .execute();
                                    }

                                } else {
                                    Toast.makeText(
                                            DashBoardPRDActivity.this,
                                            "स्टाफ की लिस्ट : " +
                                                    getResources().getString(
                                                            R.string.data_not_found),
                                            Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A non-200 response only closes the dialog and shows no message.
                                if (pd != null) {
                                    pd.dismissWithAnimation();
                                }
                            }
                        }

                        @Override
                        public void onFailure(
                                @NonNull Call<User> call,
                                @NonNull Throwable t) {

                            if (pd != null) {
                                pd.dismissWithAnimation();
                            }
                            // On failure, only the dialog is closed. The message is read but not
                            // shown or logged.
                            t.getMessage();
                        }
                    });

        } else {
            CustomToastUtils.customToastWithImageView(
                    DashBoardPRDActivity.this,
                    R.drawable.ic_internet_connection_not_found,
                    getResources().getString(
                            R.string.no_internet_connectivity));
        }
    }

    /* =========================================================
       ================= MANUAL SYNC =================
       ========================================================= */

    private void ForManualSyncWork() {

        DataSources dsdb = new DataSources(DashBoardPRDActivity.this);
        dsdb.open();
        Sa05details = dsdb.getSA05Details();

        // Expects a stored attendance row. Its common id is read without a null check to look up
        // the photos.
        tbl_Attendance tblAttend =
                dsdb.getObjOfSweeperAttendanceDetails();

        List<tbl_AttendancePhoto> lstAttendancePhoto =
                dsdb.getListOf_tbl_AttendancePhoto(
                        tblAttend.getCommonId());

        // Photos are attached only when at least one exists, so the photo field is otherwise left
        // as it was loaded.
        if (lstAttendancePhoto != null &&
                lstAttendancePhoto.size() > 0) {
            tblAttend.setObjPhoto(lstAttendancePhoto);
        }

        dsdb.close();

        // The same panchayat rule as the master-data refresh applies here.
        String paycode = SelectedPanchayatID != null
                ? SelectedPanchayatID
                : String.valueOf(Sa05details.getPanchayat_Id());

        // Polygon coordinates are requested even when there is nothing to sync. Without
        // connectivity, the no-internet toast can show here and again below.
        if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
            getPolyGonCordinatesData(
                    paycode,
                    String.valueOf(Sa05details.getPerson_Id()));
        } else {
            CustomToastUtils.customToastWithImageView(
                    DashBoardPRDActivity.this,
                    R.drawable.ic_internet_connection_not_found,
                    getResources().getString(
                            R.string.no_internet_connectivity));
        }

        // Only a record whose IsSync is "false" in any case is sent. Null or any other value shows
        // the nothing-to-sync toast.
        if (tblAttend.getIsSync() != null &&
                tblAttend.getIsSync().equalsIgnoreCase("false")) {

            if (AndroidUtils.checkYourMobileDataConnection(
                    DashBoardPRDActivity.this)) {

                // Absent records ("A", any case) are uploaded without a location check. Every
                // other value goes through the coordinate check below.
                if (tblAttend.getAttendance_PresentAbscent() != null &&
                        tblAttend.getAttendance_PresentAbscent()
                                .equalsIgnoreCase("A")) {
                    SavingDataForDailyAttendance(tblAttend);
                } else {
                    // Coordinates must be present, contain no '-', and not equal "0.0" exactly.
                    // For example, "26.85" passes while "-26.85" and "0.0" are rejected, but "0"
                    // passes. A rejected present record is left unsynced with no message.
                    if (tblAttend != null &&
                            tblAttend.getAttendance_Lattitude() != null &&
                            tblAttend.getAttendance_Longitude() != null &&
                            !tblAttend.getAttendance_Lattitude().contains("-") &&
                            !tblAttend.getAttendance_Longitude().contains("-") &&
                            !tblAttend.getAttendance_Lattitude().equalsIgnoreCase("0.0") &&
                            !tblAttend.getAttendance_Longitude().equalsIgnoreCase("0.0")) {
                        SavingFileUploadingDataForAttendance(tblAttend);
                    }
                }

            } else {
                CustomToastUtils.customToastWithImageView(
                        DashBoardPRDActivity.this,
                        R.drawable.ic_internet_connection_not_found,
                        getResources().getString(
                                R.string.no_internet_connectivity));
            }

        } else {
            Toast.makeText(DashBoardPRDActivity.this,
                    "" + getResources().getString(
                            R.string.no_data_found_for_sync),
                    Toast.LENGTH_SHORT).show();
        }
    }

}

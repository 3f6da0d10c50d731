/*
 * Dashboard screen of the OMR marks module, built in onCreate. It binds the views, asks for
 * location and camera permissions, seeds default app-version and scanner-setting rows, and reads
 * the trainee list and profile from the DataSources store. When the trainee list is empty it
 * downloads it from a web API. When the OMR login session flag is off it fetches the school,
 * classes and students into the DataSource store, which is a separate store. Cards, drawer items
 * and toolbar items start other screens. Logout empties the OMR tables and resets the session
 * flag. An in-app update check can register a listener that offers a snackbar to install a
 * downloaded update.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.OMR_Scanner.AppTestUseCase.AppTestActivity;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Modalforappupdateandappsetting;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.LoginSaralActivity;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.ClassApi;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.RetrofitServices;
import com.zennelio.samajkalyanup.OMR_Scanner.Setting.SettingsActivity;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.localStorages.LocalStorage;
import com.zennelio.samajkalyanup.QuestionBank.NewAddSubjectLessonActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the drawer's item listener so that onNavigationItemSelected receives taps on drawer
 * menu entries.
 */
public class DashBoard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    CardView cv_forQuestionBank,cv_forScanSheet,cv_school_instructions;
    TextView schoolID_tv_here1;
    LinearLayout llfor1_3, ll4_5, ll6_8, ll_livereport;
    /**
     * Request code sent with the combined location and camera permission request in
     * requestPermissions.
     */
    int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    String formattedDate;
    Long result, resultSQ, resultTQ;
    DrawerLayout drawer_layout;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    NavigationView navigation;
    /**
     * Set in onCreate to the new-profile count read from the trainee store; later overwritten with
     * 1 or 0 as the home button opens or closes the drawer.
     */
    int count = 0;
    TextView tvcountunsyncforclass6_8;
    /**
     * Request code for the in-app update flow; onActivityResult compares against it to pick out
     * that flow's result.
     */
    public static final int myrequestcode = 100;
    long downloadId;
    //version details
    private AppUpdateManager appUpdateManager;
    LinearLayout lludise;
    /**
     * Created and shown by TokenData and dismissed in each branch of its callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the OMR login session flag and the base URL used by TokenData; must be created before
     * either is read.
     */
    LocalStorage localStorage;

    // Listener for checking the update progress.
    InstallStateUpdatedListener listener = state -> {
        // Called on every install state change; only the DOWNLOADED state prompts the user,
        // because the install can only be completed once the download has finished.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    };
    /**
     * Filled first from the local trainee table in onCreate, then replaced by the server list
     * whenever GetTraineeStudentsData gets a 200 response with a body.
     */
    List<TraineeDetails> traineeDetailsList = new ArrayList<>();
    int counter = 0;
    /**
     * Local trainee profile; the refresh menu only offers a reload when this and its mobile number
     * are non-null.
     */
    Trainee scanedBy;
    /**
     * Stamped onto every downloaded trainee record as its server date, in dd-MM-yyyy form.
     */
    String currentDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omrdashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.dashboard1));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Must run before anything below, since the click listeners and drawer setup dereference
        // the fields it fills.
        findids();
        loadpermission();
        localStorage = new LocalStorage(DashBoard.this);
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c);
        getCount();
        // Runs on every start, but only inserts rows when the tables are empty, so repeated
        // launches add no duplicates.
        IntialInsertSettingData();
        //Trainee Data
        DataSources dbDataSourcesPrincipal = new DataSources(DashBoard.this);
        dbDataSourcesPrincipal.open();
        // List, count and profile are all read in one open/close of the trainee store.
        traineeDetailsList = dbDataSourcesPrincipal.getList_PrincipalStudentDetails();
        count = dbDataSourcesPrincipal.getCountPrincipalStudentNewProfile();
        scanedBy = dbDataSourcesPrincipal.getTraineeDetails();
        dbDataSourcesPrincipal.close();
        // A download is only tried when nothing is stored, whether the list is null or empty.
        // Without a data connection the list stays empty until the toolbar refresh action is used.
        if((traineeDetailsList==null || traineeDetailsList.size()<=0))
        {
            if (AndroidUtils.checkYourMobileDataConnection(DashBoard.this)) {
                GetTraineeStudentsData();

            }
        }
        // Without an OMR login session (a first opening, or after the OMR logout) the school, its
        // classes and pupils are fetched from the marks server, which sets the session.
        if (!localStorage.getSharedPreferencesForUserLoginSession() && AndroidUtils.checkYourMobileDataConnection(DashBoard.this)) {
            // LoginSchoolBody is an inner class of AllClasses, so it needs an enclosing instance,
            // hence the new AllClasses().new form; the body is sent with default field values.
            TokenData(new AllClasses().new LoginSchoolBody());
        }
        cv_forQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashBoard.this, NewAddSubjectLessonActivity.class);
                // CLEAR_TOP finishes any activities above an existing instance of the target, so
                // repeated taps do not stack copies.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cv_forScanSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashBoard.this, Dashboard6_12.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        cv_school_instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashBoard.this, Instruction.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        ll_livereport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the school rows at tap time. The report opens only when a first row exists
                // and its ID is non-null, and that ID is passed as the UdiseCode query value.
                DataSource dbDataSource = new DataSource(DashBoard.this);
                dbDataSource.open();
                List<AllClasses.school> schools = dbDataSource.getschoolinformation();
                if (schools != null && schools.size() > 0) {
                    if (schools.get(0).getSchoolId() != null) {
                        openInChrome("https://portal.example/Login/natdashboardtoschool?UdiseCode=" + schools.get(0).getSchoolId().toString());
                    }
                }
                dbDataSource.close();
            }
        });
        try {
            // A null tint list makes the drawer show each icon in its own colours instead of a
            // single tint.
            navigation.setItemIconTintList(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.lightBlue)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);
        // The toggle is built without a toolbar, so the home button's open and close are handled
        // by hand in onOptionsItemSelected; syncState aligns the indicator with the drawer's
        // current state.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        if (scanedBy != null) {
            DataSource dbDataSource = new DataSource(DashBoard.this);
            dbDataSource.open();
            dbDataSource.close();
            String schoolName = scanedBy.getTaineeName();
            String smcID = scanedBy.getMobileNo();
        }
    }

    /**
     * Opens the given URL in Chrome, or in any browser if Chrome can't be started.
     * @param custurl
     */
    public void openInChrome(String custurl) {
        // NEW_TASK lets the browser run in its own task, separate from this app's back stack.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(custurl));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage("com.android.chrome");
        try {
            startActivity(i);
        } catch (Exception ex) {
            // Chrome browser presumably not installed, so allow user to choose instead
            i.setPackage(null);
            startActivity(i);
        }
    }

    /**
     * Shows the count returned by Countfor6_8forview in the unsynced badge. The null check allows
     * layouts that lack this TextView.
     */
    private void getCount() {
        DataSource dbDataSource = new DataSource(DashBoard.this);
        dbDataSource.open();
        int count6to8 = dbDataSource.Countfor6_8forview();
        dbDataSource.close();
        if (tvcountunsyncforclass6_8 != null) {
            // Concatenating with an empty string turns the int into text; setText(int) would
            // instead treat the number as a string resource ID.
            tvcountunsyncforclass6_8.setText("" + count6to8);
        }
    }

    /**
     * Seeds one app-update row and one settings row, each only when its table reports 0 records.
     * Settings the user changes later are therefore never overwritten here.
     */
    private void IntialInsertSettingData() {
        Modalforappupdateandappsetting modalforappupdate = new Modalforappupdateandappsetting();
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package always succeeds at runtime, so the exception is
            // only rethrown unchecked to satisfy the compiler.
            throw new RuntimeException(e);
        }
        String app_name = getResources().getString(R.string.app_name);
        String pkg_name = packageInfo.packageName;
        // versionCode is an int, for example 12, and is stored as the string "12".
        String version_code = packageInfo.versionCode + "";
        String version_name = packageInfo.versionName;
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String updateDate = df.format(c);

        DataSource dbDataSource = new DataSource(DashBoard.this);
        dbDataSource.open();
        if (dbDataSource.getappupdateavailabiltyrecord() == 0) {
            modalforappupdate.setApp_version(version_name);
            modalforappupdate.setDate_app_update(updateDate);
            modalforappupdate.setVersion(version_code);
            // The latest version is recorded as the installed one with no update available, so a
            // fresh record shows the app as up to date.
            modalforappupdate.setUpdate_Available("0");
            modalforappupdate.setLatestappversion(version_name);
            modalforappupdate.setApp_version(version_name);
            modalforappupdate.setDate_app_update(updateDate);
            modalforappupdate.setVersion(version_code);
            modalforappupdate.setUpdate_Available("0");
            modalforappupdate.setLatestappversion(version_name);
            dbDataSource.insertappupdate(modalforappupdate);
        }
        if (dbDataSource.getappsettingrecord() == 0) {
            Modalforappupdateandappsetting modaldefaultsetting = new Modalforappupdateandappsetting();
            // Default scanner settings, all stored as strings: flashlight on, the value 95 for the
            // filled-bubble setting, and circles drawn on the sheet.
            modaldefaultsetting.setFlashlight("true");
            modaldefaultsetting.setOmrFilledcovered("95");
            modaldefaultsetting.setDrawcircleonsheet("true");
            dbDataSource.insertsettingdetail(modaldefaultsetting);
        }
        dbDataSource.close();
    }

    /**
     * Binds the fields to views in the omrdashboard layout; findViewById returns null for any ID
     * that this layout does not contain.
     */
    private void findids() {
        cv_forQuestionBank = (CardView) findViewById(R.id.cv_forQuestionBank);
        cv_forScanSheet = (CardView) findViewById(R.id.cv_forScanSheet);
        cv_school_instructions = (CardView) findViewById(R.id.cv_school_instructions);
        schoolID_tv_here1 = (TextView) findViewById(R.id.schoolID_tv_here1);
        lludise = (LinearLayout) findViewById(R.id.lludise);

        navigation = (NavigationView) findViewById(R.id.nav_view);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        tvcountunsyncforclass6_8 = (TextView) findViewById(R.id.tvcountunsyncforclass6_8);
        llfor1_3 = (LinearLayout) findViewById(R.id.llfor1_3);
        ll4_5 = (LinearLayout) findViewById(R.id.ll4_5);
        ll6_8 = (LinearLayout) findViewById(R.id.ll6_8);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ll_livereport = (LinearLayout) findViewById(R.id.ll_livereport);

    }

    @Override
    public void onBackPressed() {
        // Back always goes to DashboardNew rather than the previous screen; CLEAR_TOP finishes
        // activities above an existing DashboardNew, and finish removes this one.
        Intent intent = new Intent(DashBoard.this, DashboardNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Called right after startActivity so the custom fade and slide animation replaces the
        // default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toggle == item) {
            toggle.syncState();
        }
        // The home icon opens the drawer when it is closed and closes it otherwise; count records
        // which of the two happened.
        if (item.getItemId() == android.R.id.home) {
            if (!drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.openDrawer(GravityCompat.START);
                count = 1;
            } else {
                drawer_layout.closeDrawers();
                count = 0;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DataSource dataSource = new DataSource(DashBoard.this);
        dataSource.open();

        dataSource.close();
        int id = item.getItemId();
        // Logout asks for confirmation first. About does nothing, PhoneTest opens the phone test
        // screen, and every other item ID opens the instructions screen.
        if (id == R.id.nav_logout) {
            OpenAlertDilogForLogOut();
        } else if (id == R.id.nav_about) {
            // About has no screen of its own
        } else if (id == R.id.PhoneTest) {
            Intent intent = new Intent(DashBoard.this, AppTestActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(DashBoard.this, Instruction.class);
            intent.addFlags(32768);
            intent.addFlags(67108864);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // The drawer closes after any selection; returning true marks the tapped item as handled
        // and selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

// Opens an Alert Dialog to make sure that Admin is Logging out

    private void OpenAlertDilogForLogOut() {
        // A warning dialog whose Yes button wipes the local OMR data and returns to the OMR login
        // screen.
        SweetAlertDialog pdialog = new SweetAlertDialog(DashBoard.this);
        pdialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pdialog.setTitle("Logout");
        pdialog.setContentText("Do You want to Logout ?");
        pdialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // Empties nine OMR tables, including marks, settings and login detail. The trainee
                // tables in DataSources are left untouched.
                DataSource ds = new DataSource(DashBoard.this);
                ds.open();
                ds.deleteclasstable();
                ds.deletettbl_MarksInfo();
                ds.deletetbl_Class();
                ds.deleteschooltable();
                ds.deletestudenttable();
                ds.deletetbl_appupdate();
                ds.deletetbl_setting();
                ds.deletetLoginDetail();
                ds.deletetbl_StudentsMarkInfo();
                ds.close();
                Intent intent1 = new Intent(DashBoard.this, LoginSaralActivity.class);
                LocalStorage localStorage = new LocalStorage(DashBoard.this);
                // Resets the session flag, so the next time the dashboard opens TokenData fetches
                // the school data again.
                localStorage.createSharedPreferencesForUserLoginSessionafterlogout();
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TASK together with NEW_TASK empties the whole task, so Back from the login
                // screen cannot return to any earlier screen.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                finish();
                pdialog.dismissWithAnimation();
            }
        });

        pdialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                pdialog.dismiss();
                pdialog.dismissWithAnimation();
            }
        });
        pdialog.show();
    }


    private void loadpermission() {
        // The request is made only when at least one of the three permissions is missing.
        if (!checkPermissions()) {
            requestPermissions();
        }
    }

    private boolean checkPermissions() {
        boolean permissionState1 = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean permissionState2 = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);

        // True only when coarse location, fine location and camera are all granted.
        return permissionState1 && permissionState2 && cameraPermissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Asks for all three together; the system only prompts for the ones that are not already
        // granted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA},
                MY_PERMISSIONS_REQUEST_CAMERA);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu and attaches click listeners to two items: the data refresh
        // and the update notification, which opens settings.
        getMenuInflater().inflate(R.menu.toolbar_header, menu);
        MenuItem actionMenuItem = menu.findItem(R.id.updatenotification);
        MenuItem MenuItem_refresh = menu.findItem(R.id.Sync_data);

        MenuItem_refresh.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                new AllClasses();
                // Without a profile mobile number the tap does nothing and no dialog appears.
                if (scanedBy != null && scanedBy.getMobileNo() != null) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(DashBoard.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pDialog.setTitleText("Do you want to refresh the students' list ?");
                    pDialog.setCancelable(false);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.show();
                    pDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Without a connection the dialog simply closes and the stored list
                            // stays as it is.
                            if (AndroidUtils.checkYourMobileDataConnection(DashBoard.this)) {
                                GetTraineeStudentsData();
                            }
                            pDialog.dismissWithAnimation();
                        }
                    });
                    pDialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            pDialog.dismissWithAnimation();
                        }
                    });
                }
                // Returning false leaves the click unconsumed, so normal menu handling, including
                // onOptionsItemSelected, still runs.
                return false;
            }
        });
        actionMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Settings opens whether or not there is a connection; the toast only warns that
                // the device is offline.
                startActivity(new Intent(DashBoard.this, SettingsActivity.class));
                if (!AndroidUtils.checkYourMobileDataConnection(DashBoard.this)) {
                    Toast.makeText(DashBoard.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        return true;
    }


    private void checkForUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Sums the numeric fields before appending the package name. For example, availability 2,
        // priority 0, status 0, version code 10 and zero bytes give "12" followed by the name. The
        // listener is registered before the flow starts, so the DOWNLOADED state cannot be missed.
        appUpdateInfoTask.addOnSuccessListener(info -> {
            // The numeric fields are summed before the package name is appended.
            GlobalAccess.AppUpdateResponce = info.updateAvailability() + info.updatePriority() + info.installStatus() +
                    info.availableVersionCode() + info.bytesDownloaded() + info.totalBytesToDownload() + info.packageName();
            // Checks that the platform will allow the specified type of update.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Register the listener.
                appUpdateManager.registerListener(listener);
                // Request the update.
                try {
                    // The user's choice in the update dialog comes back through onActivityResult
                    // with myrequestcode.
                    appUpdateManager.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            info,
                            AppUpdateType.FLEXIBLE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            myrequestcode);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to launch the update dialog is rethrown unchecked, which ends the
                    // app.
                    throw new RuntimeException(e);
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure the same global field holds the error text instead of the info
                // string.
                GlobalAccess.AppUpdateResponce = e.toString();
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's result is handled here; a cancelled or failed flow is logged and
        // not retried.
        if (requestCode == myrequestcode) {
            if (resultCode != RESULT_OK) {
                // If the update is cancelled or fails
                Log.e("UpdateError", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /*Display the snackbar notification and wait for user action.*/

    private void popupSnackbarForCompleteUpdate() {
        String MessageToShow = "";
        {
            MessageToShow = "An update has just been downloaded.";
        }
        // Indefinite length keeps the bar visible until the user acts; completeUpdate installs the
        // downloaded update and restarts the app.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.content), MessageToShow,
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("INSTALL", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(
                getResources().getColor(R.color.green));
        snackbar.show();
    }


    @Override
    protected void onResume() {
        super.onResume();

        AndroidUtils.checkYourMobileDataConnection(DashBoard.this);

    }


    /**
     * Posts the login body to the marks server, whose base URL comes from local storage. On a 200
     * response with a body, it replaces the school row and then, if that insert returns a positive
     * ID, the classes and students as well. Any other response or a network failure only closes
     * the progress dialog, so the session flag stays off and the next onCreate tries again.
     */
    private void TokenData(AllClasses.LoginSchoolBody okToSyncSchoolBody) {

        progressDialog = new ProgressDialog(DashBoard.this);
        progressDialog.setMessage("Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Retrofit retrofit = ClassApi.getClientAll(localStorage.getSharedPreferencesForUrl());
        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);
        Call<AllClasses.CreateSchoolResponsenew> call = retrofitServices.syncedLoginData(okToSyncSchoolBody);
        call.enqueue(new Callback<AllClasses.CreateSchoolResponsenew>() {
            @Override
            public void onResponse(Call<AllClasses.CreateSchoolResponsenew> call, Response<AllClasses.CreateSchoolResponsenew> response) {
                if (response.body() != null && response.code() == 200) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Toast.makeText(DashBoard.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    AllClasses.CreateSchoolResponsenew tokenResponseBodyall = response.body();
                    DataSource dataSource = new DataSource(DashBoard.this);
                    dataSource.open();
                    // The old school row is deleted before the insert, so only the server's school
                    // is stored.
                    dataSource.deleteschooltable();
                    Long insertschool = dataSource.insert_tbl_School_details(tokenResponseBodyall.getSchool());
                    if (insertschool > 0) {
                        dataSource.deleteclasstable();
                        // Each table is emptied just before its loop, so the stored classes and
                        // students match the latest response exactly.
                        for (int i = 0; i < tokenResponseBodyall.getClasses().size(); i++) {
                            Long insertclass = dataSource.insert_tbl_ClassNew(tokenResponseBodyall.getClasses().get(i));
                        }
                        dataSource.deletestudenttable();
                        for (int j = 0; j < tokenResponseBodyall.getStudents().size(); j++) {
                            // Every student from the server is marked with availability "1" before
                            // being stored.
                            tokenResponseBodyall.getStudents().get(j).setStudentAvailability("1");
                            Long insertstudent = dataSource.insertstudentdetailacctoclass(tokenResponseBodyall.getStudents().get(j));
                        }
                    }
                    // The flag is set after any 200 response with a body, even when the school
                    // insert returned 0 or less.
                    localStorage.createSharedPreferencesForUserLoginSession();
                    dataSource.close();
                } else {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Toast.makeText(DashBoard.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AllClasses.CreateSchoolResponsenew> call, Throwable t) {
                // Falls back to toString, the class name plus message, when the throwable has no
                // message.
                Toast.makeText(DashBoard.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                Log.d("hgsd", String.valueOf(t.getMessage()));
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Toast.makeText(DashBoard.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Locale.ENGLISH keeps the output in ASCII digits whatever the device locale. For example,
     * "dd-MM-yyyy" gives two-digit day and month and a four-digit year.
     */
    private String _formatDate(Date when, String format, TimeZone timeZone) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(when);
    }
    // Get Student Details from API
    private void GetTraineeStudentsData() {
        // Fixing the time zone makes the stamp follow India's calendar day, not the device's zone.
        currentDate = _formatDate(new Date(),"dd-MM-yyyy",  TimeZone.getTimeZone("Asia/Kolkata"));
        SweetAlertDialog spdialog = new SweetAlertDialog(DashBoard.this);
        spdialog.setTitleText(getResources().getString(R.string.please_wait));
        spdialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        spdialog.setCancelable(false);
        spdialog.show();
        // Fills the shared static API URL from the "ApiURL" preferences when it is null or empty,
        // before ApiClass builds its client.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences apiurlPref = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = apiurlPref.getString("URL", null);
        }
        // Falls back to "0" when no access token has been saved.
        String accessToken = getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("AccessToken", "0");
        DataSources dataSource = new DataSources(DashBoard.this);
        dataSource.open();
        Trainee trainee = dataSource.getTraineeDetails();
        // The office ID from the stored trainee profile selects whose student list the server
        // returns.
        String OfficeId = trainee.getOffice_ID();
        dataSource.close();
        Retrofit retrofit = ApiClass.getClient(this);
        Call<List<TraineeDetails>> call = retrofit.create(RetrofitInterface.class).doGetListFor_HostelMDM(accessToken, OfficeId);
        call.enqueue(new Callback<List<TraineeDetails>>() {
            @Override
            public void onResponse(Call<List<TraineeDetails>> call, Response<List<TraineeDetails>> response) {
                // Only a 200 response with a non-empty list replaces the table. An empty list
                // keeps the old rows and shows a toast. Any other response just closes the dialog.
                if (response.code() == 200 && response.body() != null) {
                    traineeDetailsList = response.body();
                    if (traineeDetailsList != null && traineeDetailsList.size() > 0) {
                        DataSources dbDataSourcePrincipal = new DataSources(DashBoard.this);
                        dbDataSourcePrincipal.open();
                        // Deleting first makes the table hold exactly the new list. Null entries
                        // are skipped, and each stored entry carries today's server date.
                        dbDataSourcePrincipal.delete_tbl_principal_students();
                        for (int i = 0; i < traineeDetailsList.size(); i++) {
                            if (traineeDetailsList.get(i) != null) {
                                traineeDetailsList.get(i).setServerDate(currentDate);
                                dbDataSourcePrincipal.insert_tbl_principal_students(traineeDetailsList.get(i));
                            }
                        }
                        dbDataSourcePrincipal.close();
                        // The progress dialog is not cancelable, so every branch must close it or
                        // the screen stays blocked.
                        if(spdialog.isShowing())
                        {
                            spdialog.dismissWithAnimation();
                        }
                    } else {
                        Toast.makeText(DashBoard.this, "No Students Data Found!!", Toast.LENGTH_LONG).show();
                        if(spdialog.isShowing())
                        {
                            spdialog.dismissWithAnimation();
                        }
                    }
                } else {
                    if(spdialog.isShowing())
                    {
                        spdialog.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TraineeDetails>> call, Throwable t) {
                // A network failure only closes the dialog and leaves the stored list unchanged.
                if(spdialog.isShowing())
                {
                    spdialog.dismissWithAnimation();
                }
            }
        });
    }

}

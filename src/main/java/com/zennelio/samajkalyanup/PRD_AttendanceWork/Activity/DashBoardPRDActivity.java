package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.DeskTopApplicationReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.ViewProfilePersonListActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WifiWatcherAutoSavingPRD;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Dashboard screen of the PRD attendance module.
 */
public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    User Sa05details;
    EyeBlinkHandDetection eyeBlinkHandDetection;
    WifiWatcherAutoSavingPRD wifiWatcher;
    Bundle bundle;
    String SelectedPanchayatID;
    String SelectedGPName;
    Animation animation;
    G06_GramPanchayat gramPanchayatList;
    String UserLoginPersonName, UserDesigName, disName;
    int count = 0;
    List<tbl_AttendanceAbscentReason> abscentReasonList = new ArrayList<>();
    List<tbl_ConfirmationType> confirmationTypeList = new ArrayList<>();
    List<tbl_Grievance> complaintList = new ArrayList<>();
    List<PreviousLeaves> previousLeavesList = new ArrayList<>();
    List<DeskTopApplicationReason> desktopApplicationReasonList = new ArrayList<>();
    List<tbl_Notification> notificationList = new ArrayList<>();

    DrawerLayout drawer_layout;
    NavigationView navigation;
    ActionBarDrawerToggle toggle;
    LocationManager locationManager;
    boolean isGPSEnabled, isNetworkEnabled, isDataSync = false;
    TextView Tv_forUsername, Tv_forDistrict, tv_AppVersion;
    AppCompatButton btn_LocationCapture, btn_FaceProfileCreation;
    CardView cv_takeAttendance, cv_AttendanceReport, cv_EnterComplain, cv_Leave, cv_Notification, cv_ViewProfile, cv_Weather, cv_ForNoticeBoard, cv_DataSync;
    LinearLayout ll_mainForFaceLocationView, ll_takeAttendance, ll_AttendanceReport, ll_Leave, ll_Notification, ll_ViewProfile, ll_cv_Weather, ll_ForNoticeBoard, ll_DataSync, ll_first_row, ll_SecondRow, ll_ThirdRow, ll_FourthRow, ll_welcomeHeader, ll_EnterComplain;

    /**
     * Despite the name, this is true from API 29 (Q) upward.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        try {
            // From API 34 the root is padded by hand: the top by the theme's action bar height and
            // the bottom by the system window inset, so content is not drawn under the action bar
            // or the navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(typedValue.resourceId, attribute);
                    int actionBarSize = array.getDimensionPixelSize(0, -1);
                    array.recycle();

                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarSize, 0, 0);
                }
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    // Consuming the insets stops them being dispatched further down the view tree.
                    return insets.consumeSystemWindowInsets();
                });
            }
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }


        // Back is routed to AlertForFinish instead of closing the screen; the callback is tied to
        // this activity's lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                AlertForFinish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        FindViewByIds();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        // Both selection extras are optional; without a bundle they stay null and the fallbacks
        // below apply.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
            SelectedGPName = bundle.getString("SelectedGPName");
        }

        getAnimationWork();
        getLocalDataWork();

        // For post 10 with no panchayat passed in, the row marked selected in the local table
        // supplies the ID before the panchayat data is loaded.
        if (Sa05details != null && Sa05details.getPost_Id() == 10) {
            DataSources dataSources = new DataSources(this);
            dataSources.open();

            G06_GramPanchayat selectedGram01Gram = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            if (SelectedPanchayatID == null && selectedGram01Gram.getPanchayat_Id() != null) {
                SelectedPanchayatID = selectedGram01Gram.getPanchayat_Id();
            }
            gramPanchayatList = dataSources.getPanchayatData_AccToPersonid(SelectedPanchayatID);
            dataSources.close();
        }

        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            // Posts 10 and 7 fetch the polygon by panchayat, and an ID passed in the extras takes
            // precedence over the user's own panchayat.
            if (Sa05details.getPost_Id() == 10 || Sa05details.getPost_Id() == 7) {
                String lat;
                if (SelectedPanchayatID == null)
                    lat = String.valueOf(Sa05details.getPanchayat_Id());
                else
                    lat = SelectedPanchayatID;
                if (AndroidUtils.checkYourMobileDataConnection(this))
                    getPolyGonCordinatesData(lat, String.valueOf(Sa05details.getPerson_Id()));
                else
                    CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            } else if (Sa05details.getPost_Id() == 5) {
                // Block-level post 5 sends its block ID with "0" for district; district-level post
                // 3 sends the reverse.
                String lat = String.valueOf(Sa05details.getBlock_Id());
                if (AndroidUtils.checkYourMobileDataConnection(this))
                    getPolyGonCordinatesDataDisOrBlock(lat, "0", "Block");
                else
                    CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

            } else if (Sa05details.getPost_Id() == 3) {
                String lat = String.valueOf(Sa05details.getDistrict_Id());
                if (AndroidUtils.checkYourMobileDataConnection(this))
                    getPolyGonCordinatesDataDisOrBlock("0", lat, "District");
                else
                    CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }

            // This always uses the user's own panchayat, not the one selected on this screen.
            ThreadForUpdateEyeData("EyeBlinker", String.valueOf(Sa05details.getPanchayat_Id()));
            // Any exception from these fetches is swallowed so the dashboard still finishes
            // building its UI.
            try {
                if (Sa05details != null && Sa05details.getPost_Id() != 0) {
                    if (Sa05details.getPost_Id() == 10) {//Sachiv LoginWork
                        if (SelectedPanchayatID == null) {
                            DataSources dataSources = new DataSources(getApplicationContext());
                            dataSources.open();
                            G06_GramPanchayat selectedGram01Gram = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                            // The local row only counts when IsSelected equals "true", ignoring
                            // case.
                            if (selectedGram01Gram != null && selectedGram01Gram.getIsSelected() != null && selectedGram01Gram.getIsSelected().equalsIgnoreCase("true")) {
                                GetDataPanchatandProfileVerify(selectedGram01Gram.getPanchayat_Id());
                            }
                            dataSources.close();
                        } else
                            GetDataPanchatandProfileVerify(SelectedPanchayatID);
                    } else if (
                            Sa05details.getPost_Id() == 6 ||
                                    Sa05details.getPost_Id() == 9 ||
                                    Sa05details.getPost_Id() == 8
                    ) {
                        // Posts 6, 9 and 8 are not tied to one panchayat, so an empty ID is sent.
                        GetDataPanchatandProfileVerify("");
                    } else if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 7 && Sa05details.getDesignation_IsHead() != null && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1") && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("")) {
                        GetUnStablePanchayatLocation();
                    } else if (Sa05details == null || Sa05details.getPost_Id() == 0 ||
                            (Sa05details.getPost_Id() != 10 && Sa05details.getPost_Id() != 6)) {
                        GetUnStablePanchayatLocation();
                    }
                }

                // A master list triggers its server fetch only when it is null or empty; the
                // fields start as empty lists.
                if (abscentReasonList == null || abscentReasonList.size() <= 0) {
                    GetAbsentReasonDataThroughServer();
                }
                if (confirmationTypeList == null || confirmationTypeList.size() <= 0) {
                    GetPresentTypeDataThroughServer();
                }
                if (desktopApplicationReasonList == null || desktopApplicationReasonList.size() <= 0) {
                    GetDesktopApplicationReasonDataThroughServer();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();


        navigation.setItemIconTintList(null);

        if (!TextUtils.isEmpty(disName)) {
            Tv_forDistrict.setText(getString(R.string.district) + " : " + disName);
        } else
            Tv_forDistrict.setText("N/A");

        StringBuilder strMsg = new StringBuilder();
        // Example result: "<welcome> : Name \n(Designation)". Putting "1" first keeps the head
        // check safe when Designation_IsHead is null.
        strMsg.append(getString(R.string.welcome)).append(" : ").append(UserLoginPersonName).append(" \n(").append(UserDesigName).append(")");
        if (Sa05details != null) {
            if ("1".equalsIgnoreCase(Sa05details.getDesignation_IsHead())) {
                strMsg.append("\n[You are Admin]");
            }
        }

        Tv_forUsername.setText(strMsg + " \n " + Sa05details.getUser_LoginName());
        navigation.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(this);
        toggle = new ActionBarDrawerToggle(this, drawer_layout, null, R.string.openDrawer, R.string.closeDrawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();

        // Opening the dashboard records the user as not logged out.
        SharedPreferences sharedPreferences = getSharedPreferences("Logoutstatus", MODE_PRIVATE);
        sharedPreferences.edit().putString("Logout", "False").apply();

        View headerView = navigation.getHeaderView(0);
        TextView tv_NamePanchayat = headerView.findViewById(R.id.tv_Name);
        tv_NamePanchayat.setText(UserLoginPersonName);

        // Without a LocationManager both provider flags remain false.
        if (locationManager != null) {
            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);// getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // Post 10 shows the face/location panel, and its first row appears only when the
        // AgraSachiv preference mSachivAction is "1" (default "0"). Post 6 never shows the first
        // row. All other posts show the first row and the attendance report.
        if (Sa05details != null && Sa05details.getPost_Id() != 0
                && (Sa05details.getPost_Id() == 10 || Sa05details.getPost_Id() == 6)) {
            if (Sa05details.getPost_Id() == 10) {
                ll_mainForFaceLocationView.setVisibility(View.VISIBLE);
            }
            if (Sa05details.getPost_Id() == 10) {//== SACHIV LOGIN ===//
                SharedPreferences preferences = getSharedPreferences("AgraSachiv", MODE_PRIVATE);
                String mSachivAction = preferences.getString("mSachivAction", "0");
                if (mSachivAction.equalsIgnoreCase("1"))
                    ll_first_row.setVisibility(View.VISIBLE);
                else
                    ll_first_row.setVisibility(View.GONE);
            } else {
                ll_first_row.setVisibility(View.GONE);
            }
        } else {
            ll_first_row.setVisibility(View.VISIBLE);
            ll_AttendanceReport.setVisibility(View.VISIBLE);
        }
        // Listeners are attached last, after the visibility and user fields above are set.
        AllClickListnerMethod();
    }

    private void AllClickListnerMethod() {
        btn_FaceProfileCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Face profile creation is only offered to post 10 with a locally selected
                // panchayat; otherwise a toast is shown.
                if (Sa05details != null) {
                    if (Sa05details.getPost_Id() == 10) {
                        DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();
                        G06_GramPanchayat selectedGram01Gram = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                        dataSources.close();
                        if (selectedGram01Gram != null && selectedGram01Gram.getIsSelected() != null && selectedGram01Gram.getIsSelected().equalsIgnoreCase("true")) {
                            // Extras from this screen win over the locally selected panchayat.
                            // CLEAR_TOP with NEW_TASK plus finish() keeps the dashboard off the
                            // back stack, and every card below does the same.
                            startActivity(new Intent(DashBoardPRDActivity.this, AdminPersonsActivity.class)
                                    .putExtra("SelectedPanchayatID", SelectedPanchayatID == null ? selectedGram01Gram.getPanchayat_Id() : SelectedPanchayatID)
                                    .putExtra("SelectedGPName", SelectedGPName == null ? selectedGram01Gram.getPanchayat_Name() : SelectedGPName)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            finish();
                        } else
                            Toast.makeText(DashBoardPRDActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        cv_takeAttendance.setOnClickListener(view -> {
            Calendar cal = Calendar.getInstance();
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            // Attendance is allowed from 9:30 to 18:30; outside that the user is warned first
            if (!(hours <= 9 && (hours != 9 || minutes < 30) || hours >= 18 && (hours != 18 || minutes > 30))) {
                ForCommonWorkForEachLogin();
            } else {
                customAlertTimeForAttendanceValidation();
            }
        });
        cv_AttendanceReport.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, AttendanceReportActivity.class).putExtra("SelectedPanchayatID", SelectedPanchayatID).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The notifications screen opens only with a data connection.
                if (AndroidUtils.checkYourMobileDataConnection(DashBoardPRDActivity.this)) {
                    startActivity(new Intent(DashBoardPRDActivity.this, GovernmentOrdersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else
                    Toast.makeText(DashBoardPRDActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

            }
        });
        cv_Weather.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, WeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_EnterComplain.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, ComplainAndFeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_Leave.setOnClickListener(view -> {
        });
        cv_ViewProfile.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, ViewProfilePersonListActivity.class).putExtra("SelectedPanchayatID", SelectedPanchayatID).putExtra("SelectedGPName", SelectedGPName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        cv_DataSync.setOnClickListener(view -> {
            startActivity(new Intent(DashBoardPRDActivity.this, DataSyncDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
    }
    private void customAlertTimeForAttendanceValidation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जरुरी सूचना");
        builder.setMessage("कार्यालय की कार्य अवधि प्रातः 9:00 बजे से सायं 6:30 बजे की है. अतः मोबाइल ऐप पर इसी अवधि में ही उपस्थिति दर्ज करें..!");

        // Back and outside taps cannot dismiss the dialog, so its single button, which proceeds,
        // is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // Confirming the warning still starts attendance, so the time window only warns
                // and never blocks.
                ForCommonWorkForEachLogin();
            }
        });

        builder.create().show();
    }
}

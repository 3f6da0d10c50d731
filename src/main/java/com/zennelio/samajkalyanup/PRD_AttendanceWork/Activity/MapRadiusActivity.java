/*
 * Shows the user's position on a map against a verified panchayat point and allows a morning or
 * evening attendance only within REQUIRED_MAP_DISTANCE metres, then passes the user to a
 * face-capture screen or records an absence. onCreate reads intent extras and local tables to
 * decide whether the punch-in, punch-out or day-finished state is shown. Fused location updates
 * feed CheckLocation, which keeps currentLat, currentLong, isAttendanceAllow and isLocationMatched
 * up to date. A button press reads those fields, recomputes the distance and goes through
 * AfterMatchDistanceCurrLocation or AfterMatchDistanceCurrLocation_II to CameraNewPRDActivity or
 * DetectorActivity. The absence path saves a tbl_Attendance row locally and, with an attached PDF
 * and a connection, uploads the file in 1 MB chunks before posting the record and opening the
 * dashboard.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.DetectorActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.GlobalData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that loadMap can pass this activity to getMapAsync; onMapReady
 * then runs once the fragment's GoogleMap exists and adds the panchayat marker and the location
 * updates that need a live map.
 */
public class MapRadiusActivity extends FragmentActivity implements OnMapReadyCallback {
    private TextView tv_toadayAttendence, tv_ForMatchSimDistance, tv_datashow;
    ProgressDialog progressBar;
    private Context context = this;
    /**
     * Today's date as ddMMyyyy in the Asia/Kolkata zone, set in onCreate only on the non-staff
     * path. markIn is called after it is set, and the absence save stores it as
     * Attendance_AddedOn, the format the day checks compare first.
     */
    private String TodayDate;
    /**
     * Scratch holder for the latest "today" query result, reused by onCreate and markIn; each
     * result is copied into a local accumulator before the next query overwrites it.
     */
    private List<tbl_Attendance> list;
    private User Sa05details;
    /**
     * Latches to true the first time a fix reports an accuracy at or below REQUIRED_MAP_DISTANCE
     * and is never reset, so later and less accurate fixes still count as accepted when
     * CheckLocation tests the distance.
     */
    private boolean locationAccepted = false;

    private LinearLayout ll_TakeAttendaceMainView, ll_forSimRefreshMainView, ll_forRefreshSimLocation;
    /**
     * Refilled on every AttendanceIn press with the person's stored profile rows; a non-empty list
     * is one of the two ways the press passes the profile check.
     */
    private List<tbl_ProfilePhoto> profilePhotoListEmbBytes = new ArrayList<>();
    /**
     * distanceMain holds the last distance shown to the user, as "x Km" above 1000 m and "x Meter"
     * otherwise, and is passed on as the PLocation_Distance extra. mFilePath is the copy of the
     * last chosen PDF inside the app's files directory.
     */
    private String distanceMain = "", SelectedPanchayatID = "", mFilePath = "";
    private Button AttendanceIn, AttendanceOut, dashboard;

    private GoogleMap mMap;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private static final int TIMEOUT_MS = 15000;

    /**
     * Both stay null until the first fix reaches CheckLocation; every press handler refuses to go
     * on while they are null or zero and shows the GPS toast instead.
     */
    private Double currentLat, currentLong;
    /**
     * Static, so the value outlives one instance; onCreate overwrites it from the stored map
     * distance or resets it to 75. It is used in metres as the allowed radius, as the accuracy
     * threshold and as the drawn circle's radius.
     */
    private static float REQUIRED_MAP_DISTANCE = 75;
    /**
     * Copied from the first verified location row in onCreate and showlocation, only when both
     * coordinates are non-blank and not "0.0"; showlocation places the green panchayat marker from
     * these strings.
     */
    private String Panchayatlattitude = "", Panchayatlongitude = "";
    /**
     * AttendanceType is "M" for morning or "E" for evening; it comes from the extras, the noon
     * rule on the staff path, the defaults in markIn, or the AttendanceIn button text just before
     * the hand-off.
     */
    private String AttendanceType = "", mPerticularPersonId, mCommonId, forwhat, IsManualAttendanceId, mDesignationId, forStaff;
    private String UserLoginPersonName = "", UserDesigName, mPerticularEmpMob, Forwhat, BlockName, GrampanchayatName, disName;
    /**
     * The marker and the circle are kept so that each new fix removes the previous ones before
     * drawing, which leaves at most one of each on the map.
     */
    private Marker currentLocationMarker;
    private Circle currentCircle;
    /**
     * Reported accuracy in metres of the latest fix, shown in tv_datashow and compared with
     * REQUIRED_MAP_DISTANCE.
     */
    private float accuracymain = 0;
    /**
     * Attachments for the absence dialog; absentReasonWork replaces it with a new list each time
     * the dialog opens, and it holds one entry at most because the add button is hidden after a
     * pick.
     */
    private List<tbl_AttendancePhoto> mImageList = new ArrayList<>();
    /**
     * Request code for the PDF picker started from the absence dialog and matched in
     * onActivityResult.
     */
    public static final int SELECT_DOC = 1;
    private LinearLayout pdfContainer;
    private AppCompatButton addPdfButton;
    /**
     * "true" when the latest CheckLocation found both the distance and the accuracy in range,
     * "false" when it did not, and "" before any fix with a usable panchayat point. The AfterMatch
     * methods treat "true" as inside the radius even if the distance recomputed at press time is
     * larger.
     */
    private String isAttendanceAllow = "";
    /**
     * Once true, CheckLocation ignores every further fix, so currentLat, currentLong, the saved
     * preferences and the map all stay at the fix that matched.
     */
    private boolean isLocationMatched = false;

    /**
     * Returns true from API 29 (Q) upward; the result picks CameraNewPRDActivity or
     * CapturePRDActivity over DetectorActivity or ProfileCreationActivity, or a Hindi notice for
     * post id 10.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Spinner items for the absence dialog: index 0 is the localized "select" placeholder and
     * index i+1 is the text of reason row i.
     */
    private String[] arrAbsentReason;

    /**
     * Configuration row read again on each press; when its AttendanceMatchandNot value equals "1",
     * the non-staff path hands off without any distance check.
     */
    private AttendanceMatchOrNot attendanceMatchOrNot;

    /**
     * The order matters here: the views are bound before the extras are read because later steps
     * change button text and visibility; the permission check starts location and map loading
     * before the database reads; and the click listeners are attached last, once the button state
     * is settled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_radius);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        FindViewByIds();

        try {
            // On API 34 and above the root layout gets top padding equal to the theme's action bar
            // size and bottom padding equal to the system window's bottom inset, so the content
            // clears both bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] attr = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(tv.resourceId, attr);
                    int actionBarHeight = array.getDimensionPixelSize(0, -1);
                    array.recycle();

                    // Top padding by the action bar height
                    LinearLayoutCompat mainLayout = findViewById(R.id.rootLayout);
                    mainLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomHeight = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                            v.getPaddingRight(), bottomHeight);
                    // Returning consumed insets keeps the same bottom inset from being applied
                    // again by child views.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Every extra is optional; with no bundle the fields keep their initial values, empty
        // strings or null, which the later branches treat as the logged-in user acting on their
        // own behalf.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPerticularEmpMob = bundle.getString("EmpValidMobileNo");
            mPerticularPersonId = bundle.getString("mPerticularPersonId");
            AttendanceType = bundle.getString("AttendanceType");
            forwhat = bundle.getString("FromPersonList");
            mCommonId = bundle.getString("mCommonId");
            IsManualAttendanceId = bundle.getString("IsManualAttendanceId");
            mDesignationId = bundle.getString("mDesignationId");
            forStaff = bundle.getString("forStaff");
            SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
            Forwhat = bundle.getString("Forwhat");
        }

        // Either starts the location request, callback and map straight away or asks for camera
        // and location permission; in the second case onRequestPermissionsResult starts them once
        // both are granted. The returned boolean is not used here.
        isPermissionGranted();


        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        // Back presses go through onBackPressedNew, which opens the previous screen explicitly
        // instead of just popping this activity.
        getOnBackPressedDispatcher().addCallback(this, callback);

        // This connection stays open until the close just before getOnClickListener; the helper
        // methods called in between open and close their own DataSources instances.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        List<tbl_PanchayatLocation> tbl_panchayatLocation = dataSources.getListOf_tbl_PanchayatLocationIsVerified();

        EyeBlinkHandDetection eyeBlinkHandDetection = dataSources.get_tbl_EyeBlinkAndandDetection();
        // A stored map distance of "100" gives a 100 m radius and accuracy threshold; a missing
        // row, a null value or an empty string falls back to 75.
        REQUIRED_MAP_DISTANCE = eyeBlinkHandDetection != null && eyeBlinkHandDetection.getMapDistance() != null && !eyeBlinkHandDetection.getMapDistance().isEmpty() ? Float.parseFloat(eyeBlinkHandDetection.getMapDistance()) : 75;
        // Only the first verified row is used, and only when both coordinates are present, the
        // latitude is non-blank and neither coordinate is the string "0.0".
        if (tbl_panchayatLocation != null && !tbl_panchayatLocation.isEmpty() && tbl_panchayatLocation.get(0).getPLocation_Lattitude() != null && tbl_panchayatLocation.get(0).getPLocation_Longitude() != null && !tbl_panchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("") && !tbl_panchayatLocation.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") && !tbl_panchayatLocation.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) {
            Panchayatlattitude = tbl_panchayatLocation.get(0).getPLocation_Lattitude();
            Panchayatlongitude = tbl_panchayatLocation.get(0).getPLocation_Longitude();
        }

        // A non-empty GlobalData.mEvngOldGP_Id always wins over the panchayat id from the extras.
        // Otherwise, for post id 10 with no id passed in, the panchayat flagged as selected in the
        // G06 table fills in.
        if (GlobalData.mEvngOldGP_Id != null && !GlobalData.mEvngOldGP_Id.equalsIgnoreCase("")) {
            SelectedPanchayatID = GlobalData.mEvngOldGP_Id;
        } else {
            DataSources dataSources1 = new DataSources(MapRadiusActivity.this);
            dataSources1.open();
            Sa05details = dataSources1.getSA05Details();
            G06_GramPanchayat g06 = dataSources1.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            dataSources1.close();
            if (Sa05details != null && Sa05details.getPost_Id() != 0 && Sa05details.getPost_Id() == 10 && SelectedPanchayatID == null) {
                if (g06.getPanchayat_Id() != null) {
                    SelectedPanchayatID = g06.getPanchayat_Id();
                }
            }
        }

        // Stays on screen until the first non-empty location result in receiveLocationCallBack
        // dismisses it; it is cancelable, so the user can close it sooner.
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait Map is Loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(true);
        progressBar.show();

        // The staff path skips every attendance-history lookup: the out button is hidden and the
        // punch type comes only from the time of day.
        if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
            AttendanceOut.setVisibility(View.GONE);
            Calendar mcurrentTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            try {
                // Noon and the current time of day.
                Date startTime = timeFormat.parse("12:00");
                // Both values are parsed from "HH:mm" strings by the same formatter, so they share
                // one base day and their difference is just the minutes since noon.
                Date endTime = timeFormat.parse(timeFormat.format(mcurrentTime.getTime()));

                if (startTime != null && endTime != null) {
                    // For example 09:30 gives 570 - 720 = -150 minutes, so it is a morning
                    // punch-in; 14:05 gives +125, and exactly 12:00 gives 0, both evening
                    // punch-outs.
                    long differenceInMinutes = (endTime.getTime() - startTime.getTime()) / (60 * 1000);
                    // Check if the current time is before noon.
                    if (differenceInMinutes < 0) {
                        // Before noon: morning punch-in.
                        AttendanceType = "M";
                        AttendanceIn.setText(getString(R.string.punchin_prd));
                        AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.green)));
                    } else {
                        // Noon or later: evening punch-out.
                        AttendanceType = "E";
                        AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.blue)));
                        AttendanceIn.setText(getString(R.string.punchout_prd));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            // The non-staff path loads the logged-in user and the display names; a person id in
            // the extras replaces the shown name with that person's name.
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            if (mPerticularPersonId != null && !mPerticularPersonId.equalsIgnoreCase("")) {
                UserLoginPersonName = dataSources.getPersonName(mPerticularPersonId);
            }
            UserDesigName = dataSources.UserPersonDesigName();

            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            // With no designation extra, the logged-in user's designation id is used, turned into
            // a string.
            if (mDesignationId == null) {
                mDesignationId = "" + Sa05details.getDesignation_Id();
            }

            // Stored AddedOn values are compared with today in two forms, ddMMyyyy here and
            // dd/MM/yyyy further down, and a row counts as today's when either form matches.
            SimpleDateFormat CDate = new SimpleDateFormat("ddMMyyyy", new Locale("en"));
            CDate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            TodayDate = CDate.format(new Date());

            // For post id 10, markIn works out the button state from attendance scoped to the
            // selected panchayat, and the absence button is hidden.
            if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                AttendanceOut.setVisibility(View.GONE);
                markIn(SelectedPanchayatID);

            } else {
                AttendanceOut.setVisibility(View.VISIBLE);
                // Collects today's rows for the person; its size then decides the button state: 0
                // means punch-in, 1 means punch-out or an absence already marked, and 2 or more
                // means the day is finished.
                List<tbl_Attendance> mGetTotadayDetails = new ArrayList<>();
                // A person id in the extras means attendance is being taken for someone else, so
                // that person's history is examined.
                if (mPerticularPersonId != null) {
                    List<tbl_Attendance> personAttendanceList = dataSources.getSweeperAttendanceListForMaster(mPerticularPersonId);
                    if (personAttendanceList != null && !personAttendanceList.isEmpty()) {

                        // Each history row dated today in either format triggers a fresh query for
                        // that person's rows, and each result is appended, so several matching
                        // history rows can push the count above 2.
                        for (int k = 0; k < personAttendanceList.size(); k++) {
                            if (personAttendanceList.get(k).getAttendance_AddedOn() != null) {
                                String mTodayDate1, mTodayDate = personAttendanceList.get(k).getAttendance_AddedOn();
                                if (mTodayDate != null && mTodayDate.equalsIgnoreCase(TodayDate)) {
                                    list = dataSources.getTodayListofAttendence(mTodayDate, personAttendanceList.get(k).getAttendance_PersonID());
                                    mGetTotadayDetails.addAll(list);
                                } else {
                                    SimpleDateFormat CDate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                                    CDate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                                    mTodayDate1 = CDate1.format(new Date());
                                    if (mTodayDate != null && mTodayDate.equalsIgnoreCase(mTodayDate1)) {
                                        list = dataSources.getTodayListofAttendence(mTodayDate, personAttendanceList.get(k).getAttendance_PersonID());
                                        mGetTotadayDetails.addAll(list);
                                    }
                                }

                            }
                        }

                    } else {
                        // With no history rows, today's rows are queried directly, first with the
                        // ddMMyyyy form and then, if none are found, with the dd/MM/yyyy form.
                        list = dataSources.getTodayListofAttendence(TodayDate, mPerticularPersonId);
                        if (list == null || list.size() == 0) {
                            String mTodayDate1;
                            SimpleDateFormat CDate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                            CDate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                            mTodayDate1 = CDate1.format(new Date());
                            list = dataSources.getTodayListofAttendence(mTodayDate1, mPerticularPersonId);
                            mGetTotadayDetails.addAll(list);
                        } else {
                            mGetTotadayDetails.addAll(list);
                        }
                    }

                    // No rows today: the button keeps the punch-in text, which the AfterMatch
                    // methods later read to pick "M".
                    if (mGetTotadayDetails.size() == 0) {
                        AttendanceIn.setText(getResources().getString(R.string.punchin_prd));

                    } else if (mGetTotadayDetails.size() == 1) {
                        for (int j = 0; j < mGetTotadayDetails.size(); j++) {
                            // A single row with a reason that is non-empty and not "0" is an
                            // absence, so both buttons and the refresh view are hidden and only
                            // the day-finished text shows. The absence save stores a Base64
                            // description in this field, which always makes it non-empty.
                            if (mGetTotadayDetails.get(j).getAttendance_AbscentReason() != null && !mGetTotadayDetails.get(j).getAttendance_AbscentReason().equalsIgnoreCase("") && !mGetTotadayDetails.get(j).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
                                AttendanceIn.setVisibility(View.GONE);
                                AttendanceOut.setVisibility(View.GONE);
                                ll_forSimRefreshMainView.setVisibility(View.GONE);
                                tv_toadayAttendence.setVisibility(View.VISIBLE);

                            } else {
                                // A single present row means the morning mark exists, so the
                                // button turns blue with the punch-out text; that text is what
                                // later selects AttendanceType "E".
                                AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                                AttendanceIn.setText(getResources().getString(R.string.punchout_prd));

                            }
                        }

                    } else if (mGetTotadayDetails.size() == 2) {
                        // Two rows today are taken as both marks done, and every action view is
                        // hidden.
                        AttendanceIn.setVisibility(View.GONE);
                        AttendanceOut.setVisibility(View.GONE);
                        ll_forSimRefreshMainView.setVisibility(View.GONE);
                        tv_toadayAttendence.setVisibility(View.VISIBLE);

                    } else if (mGetTotadayDetails.size() > 2) {
                        AttendanceIn.setVisibility(View.GONE);
                        AttendanceOut.setVisibility(View.GONE);
                        ll_forSimRefreshMainView.setVisibility(View.GONE);
                        tv_toadayAttendence.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Without a person id, the logged-in user's own attendance decides the state.
                    // Post ids 8 and 9 use the CTSW/SWCT query variants and other posts use the
                    // login-person ones, both for history and for today.
                    DataSources dataSources1 = new DataSources(this);
                    dataSources1.open();
                    User Sa05details = dataSources1.getSA05Details();
                    // A person id of 0 skips the whole lookup, leaving the button with the text it
                    // has in the layout.
                    if (Sa05details.getPerson_Id() != 0) {
                        List<tbl_Attendance> personAttendanceList;

                        if (Sa05details.getPost_Id() != 0 && (Sa05details.getPost_Id() == 8 || Sa05details.getPost_Id() == 9)) {
                            personAttendanceList = dataSources1.getAttendanceListForMasterIndivisulPersonCTSW("" + Sa05details.getPerson_Id());
                        } else {
                            personAttendanceList = dataSources1.getSweeperAttendanceListForMasterIndivisulLoginPerson("" + Sa05details.getPerson_Id());
                        }


                        if (personAttendanceList != null && !personAttendanceList.isEmpty()) {

                            for (int k = 0; k < personAttendanceList.size(); k++) {
                                if (personAttendanceList.get(k).getAttendance_AddedOn() != null) {
                                    String mTodayDate1, mTodayDate = personAttendanceList.get(k).getAttendance_AddedOn();
                                    if (mTodayDate != null && mTodayDate.equalsIgnoreCase(TodayDate)) {
                                        if (Sa05details.getPost_Id() != 0 && (Sa05details.getPost_Id() == 8 || Sa05details.getPost_Id() == 9)) {
                                            list = dataSources1.getTodayListofAttendenceIndivisualPersonSWCT(mTodayDate, personAttendanceList.get(k).getAttendance_PersonID());
                                        } else {
                                            list = dataSources1.getTodayListofAttendenceIndivisualLoginPerson(mTodayDate, personAttendanceList.get(k).getAttendance_PersonID());
                                        }
                                        mGetTotadayDetails.addAll(list);
                                    } else {
                                        SimpleDateFormat CDate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                                        CDate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                                        mTodayDate1 = CDate1.format(new Date());


                                        if (mTodayDate != null && mTodayDate.equalsIgnoreCase(mTodayDate1)) {
                                            if (Sa05details.getPost_Id() != 0 && (Sa05details.getPost_Id() == 8 || Sa05details.getPost_Id() == 9)) {
                                                list = dataSources1.getTodayListofAttendenceIndivisualPersonSWCT(mTodayDate, personAttendanceList.get(k).getAttendance_PersonID());
                                            } else {
                                                list = dataSources1.getTodayListofAttendenceIndivisualLoginPerson(mTodayDate, personAttendanceList.get(k).getAttendance_PersonID());
                                            }
                                            mGetTotadayDetails.addAll(list);
                                        }
                                    }

                                }
                            }

                        } else {
                            // The direct fallback always uses the login-person query, even for
                            // post ids 8 and 9, and tries ddMMyyyy before dd/MM/yyyy.
                            list = dataSources1.getTodayListofAttendenceIndivisualLoginPerson(TodayDate, "" + Sa05details.getPerson_Id());
                            if (list == null || list.isEmpty()) {
                                String mTodayDate1;
                                SimpleDateFormat CDate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                                CDate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                                mTodayDate1 = CDate1.format(new Date());
                                list = dataSources1.getTodayListofAttendenceIndivisualLoginPerson(mTodayDate1, "" + Sa05details.getPerson_Id());
                                mGetTotadayDetails.addAll(list);
                            } else {
                                mGetTotadayDetails.addAll(list);
                            }

                        }


                        if (mGetTotadayDetails.size() == 0) {
                            AttendanceIn.setText(getResources().getString(R.string.punchin_prd));

                        } else if (mGetTotadayDetails.size() == 1) {
                            for (int j = 0; j < mGetTotadayDetails.size(); j++) {
                                if (mGetTotadayDetails.get(j).getAttendance_AbscentReason() != null && !mGetTotadayDetails.get(j).getAttendance_AbscentReason().equalsIgnoreCase("") && !mGetTotadayDetails.get(j).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
                                    AttendanceIn.setVisibility(View.GONE);
                                    AttendanceOut.setVisibility(View.GONE);
                                    ll_forSimRefreshMainView.setVisibility(View.GONE);
                                    tv_toadayAttendence.setVisibility(View.VISIBLE);

                                } else {
                                    AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                                    AttendanceIn.setText(getResources().getString(R.string.punchout_prd));

                                }
                            }

                        } else if (mGetTotadayDetails.size() == 2) {
                            AttendanceIn.setVisibility(View.GONE);
                            AttendanceOut.setVisibility(View.GONE);
                            ll_forSimRefreshMainView.setVisibility(View.GONE);
                            tv_toadayAttendence.setVisibility(View.VISIBLE);

                        } else if (mGetTotadayDetails.size() > 2) {
                            AttendanceIn.setVisibility(View.GONE);
                            AttendanceOut.setVisibility(View.GONE);
                            ll_forSimRefreshMainView.setVisibility(View.GONE);
                            tv_toadayAttendence.setVisibility(View.VISIBLE);
                        }
                    }
                    dataSources1.close();
                }
            }

        }

        // Closes the connection opened at the start of onCreate; the click listeners below open
        // their own instances when pressed.
        dataSources.close();

        getOnClickListener();

    }

    /**
     * Same counting rules as onCreate, but limited to the given panchayat. It also fills
     * AttendanceType only when the extras left it empty: no rows today gives "M", and one present
     * row gives "E".
     */
    private void markIn(String mSectedPanchayatId) {
        String mTodayDate1, mTodayDate;
        List<tbl_Attendance> mGetTotadayDetails = new ArrayList<>();
        DataSources dataSources1 = new DataSources(MapRadiusActivity.this);
        dataSources1.open();
        User sa05user = dataSources1.getSA05Details();
        // Reads the logged-in user for the person id; the history query is limited to this person
        // and mSectedPanchayatId.
        List<tbl_Attendance> GetInidivisulAttendanceSyncListsachive = dataSources1.getSweeperAttendanceListIndivisulPanchayatSachiv("" + sa05user.getPerson_Id(), mSectedPanchayatId);
        if (GetInidivisulAttendanceSyncListsachive != null && !GetInidivisulAttendanceSyncListsachive.isEmpty()) {
            for (int k = 0; k < GetInidivisulAttendanceSyncListsachive.size(); k++) {
                if (GetInidivisulAttendanceSyncListsachive.get(k).getAttendance_AddedOn() != null) {

                    mTodayDate = GetInidivisulAttendanceSyncListsachive.get(k).getAttendance_AddedOn();
                    // A history row dated today in ddMMyyyy or dd/MM/yyyy form triggers a query
                    // for that person's rows in this panchayat, appended to the running list.
                    if (mTodayDate != null && mTodayDate.equalsIgnoreCase(TodayDate)) {
                        list = dataSources1.getTodayListofAttendenceIndivisualLoginPersonSachiv(mTodayDate, GetInidivisulAttendanceSyncListsachive.get(k).getAttendance_PersonID(), mSectedPanchayatId);
                        mGetTotadayDetails.addAll(list);
                    } else {
                        SimpleDateFormat CDate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        CDate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        mTodayDate1 = CDate1.format(new Date());
                        if (mTodayDate != null && mTodayDate.equalsIgnoreCase(mTodayDate1)) {
                            list = dataSources1.getTodayListofAttendenceIndivisualLoginPersonSachiv(mTodayDate, GetInidivisulAttendanceSyncListsachive.get(k).getAttendance_PersonID(), mSectedPanchayatId);
                            mGetTotadayDetails.addAll(list);
                        }
                    }

                }
            }

        } else {
            // With no history for this panchayat, today's rows are queried directly, trying
            // ddMMyyyy first and dd/MM/yyyy second.
            list = dataSources1.getTodayListofAttendenceIndivisualLoginPersonSachiv(TodayDate, "" + sa05user.getPerson_Id(), mSectedPanchayatId);
            if (list == null || list.isEmpty()) {
                String mTodayDate2;
                SimpleDateFormat CDate2 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                CDate2.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                mTodayDate2 = CDate2.format(new Date());
                list = dataSources1.getTodayListofAttendenceIndivisualLoginPersonSachiv(mTodayDate2, "" + sa05user.getPerson_Id(), mSectedPanchayatId);
                mGetTotadayDetails.addAll(list);
            } else {
                mGetTotadayDetails.addAll(list);
            }

        }
        if (mGetTotadayDetails.size() == 0) {
            AttendanceIn.setText(getResources().getString(R.string.punchin_prd));
            if (AttendanceType == null || AttendanceType.equalsIgnoreCase("")) {
                AttendanceType = "M";
            }

        } else if (mGetTotadayDetails.size() == 1) {
            for (int j = 0; j < mGetTotadayDetails.size(); j++) {
                // One row carrying a non-empty reason other than "0" is an absence, so every
                // action view is hidden as in onCreate.
                if (mGetTotadayDetails.get(j).getAttendance_AbscentReason() != null && !mGetTotadayDetails.get(j).getAttendance_AbscentReason().equalsIgnoreCase("") && !mGetTotadayDetails.get(j).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
                    AttendanceIn.setVisibility(View.GONE);
                    AttendanceOut.setVisibility(View.GONE);
                    ll_forSimRefreshMainView.setVisibility(View.GONE);
                    tv_toadayAttendence.setVisibility(View.VISIBLE);

                } else {
                    AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                    AttendanceIn.setText(getResources().getString(R.string.punchout_prd));
                    if (AttendanceType == null || AttendanceType.equalsIgnoreCase("")) {
                        AttendanceType = "E";
                    }
                }
            }

        } else if (mGetTotadayDetails.size() == 2) {
            // Two or more rows in this panchayat today mean the day is finished here.
            AttendanceIn.setVisibility(View.GONE);
            AttendanceOut.setVisibility(View.GONE);
            ll_forSimRefreshMainView.setVisibility(View.GONE);
            tv_toadayAttendence.setVisibility(View.VISIBLE);

        } else if (mGetTotadayDetails.size() > 2) {
            AttendanceIn.setVisibility(View.GONE);
            AttendanceOut.setVisibility(View.GONE);
            ll_forSimRefreshMainView.setVisibility(View.GONE);
            tv_toadayAttendence.setVisibility(View.VISIBLE);
        }

        dataSources1.close();

        Log.d("ATTENDANCE", "In from Panchayat: " + mSectedPanchayatId);


    }

    /**
     * Attaches the handlers for the dashboard, punch and absence buttons and the long-press
     * refresh; it runs after onCreate has set button text, because the handlers read that text.
     */
    private void getOnClickListener() {

        // Leaves for the dashboard and finishes, without the task flags the back path uses.
        dashboard.setOnClickListener(v -> {
            startActivity(new Intent(MapRadiusActivity.this, DashBoardPRDActivity.class));
            finish();
        });


        // Checks the face profile first, then the distance: synced profile photos lead to
        // AfterMatchDistanceCurrLocation, unsynced local ones force a fresh capture, and the
        // remaining cases go to AfterMatchDistanceCurrLocation_II. Any exception ends in the
        // technical-error toast.
        AttendanceIn.setOnClickListener(v -> {
            DataSources dataSources1 = new DataSources(MapRadiusActivity.this);
            dataSources1.open();
            // This local copy hides the field of the same name; it is read from the database on
            // each press so the latest stored user is used.
            User Sa05details = dataSources1.getSA05Details();
            dataSources1.close();
            try {

                // The person acted on is the one from the extras, or else the logged-in user, as a
                // string id.
                String personId = mPerticularPersonId;
                if (personId == null) {
                    personId = "" + Sa05details.getPerson_Id();
                }

                dataSources1.open();
                // Three views of the same person's profile rows: all rows with embeddings, the
                // rows already synced to the server, and the rows still waiting to sync.
                profilePhotoListEmbBytes = dataSources1.getListOf_tblProfilePhotoTakingData(personId);// profile Image Data with embeddings .
                List<tbl_ProfilePhoto> profilePhotoList = dataSources1.getListOf_tblProfilePhotoTakingDataIsSyncTrue(personId);// Check the Profile Photo is SYNC is TRUE .
                List<tbl_ProfilePhoto> profilePhotoListLocal = dataSources1.getListOf_tbl_ProfilePhotoDataFalse(personId);// Check the profile is SYNC is FALSE.
                dataSources1.close();

                // && binds tighter than ||, so a person id from the extras always passes, while
                // the logged-in user passes only with stored profile rows; otherwise the
                // update-profile dialog appears.
                if (!(mPerticularPersonId == null) || profilePhotoListEmbBytes != null && !profilePhotoListEmbBytes.isEmpty()) {

                    if (profilePhotoList != null && !profilePhotoList.isEmpty()) {

                        // GPS Location Tracker
                        ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                        dataSources1.open();
                        // The verified master location row is read on each press; a null row
                        // throws inside the try and ends in the technical-error toast.
                        tbl_PanchayatLocation currentLocation = dataSources1.getObjOfPanchayatLocationMasterDetaIsVerified();
                        attendanceMatchOrNot = dataSources1.get_tbl_AttendanceMatchOrNot();
                        dataSources1.close();


                        // The reference point is chosen in order: the inside coordinates, then the
                        // outside ones, then the generic panchayat location; isValidLatLong only
                        // requires non-blank strings.
                        String lat = null, lng = null;

                        // Check InSide coordinates
                        if (isValidLatLong(currentLocation.getPG_Lattitude_InSide(), currentLocation.getPG_Longitude_InSide())) {
                            lat = currentLocation.getPG_Lattitude_InSide();
                            lng = currentLocation.getPG_Longitude_InSide();
                        }
                        // Else check OutSide coordinates
                        else if (isValidLatLong(currentLocation.getPG_Lattitude_OutSide(), currentLocation.getPG_Longitude_OutSide())) {
                            lat = currentLocation.getPG_Lattitude_OutSide();
                            lng = currentLocation.getPG_Longitude_OutSide();
                        }
                        // Else check generic Location coordinates
                        else if (isValidLatLong(currentLocation.getPLocation_Lattitude(), currentLocation.getPLocation_Longitude())) {
                            lat = currentLocation.getPLocation_Lattitude();
                            lng = currentLocation.getPLocation_Longitude();
                        }

                        // A usable fix needs non-null, non-zero coordinates; before the first fix,
                        // or with the GPS off, only the toast asking to turn on GPS appears.
                        if (lat != null && lng != null && currentLat != null && currentLong != null && currentLat != 0 && currentLong != 0) {
                            Double mPanchayatlat = Double.parseDouble(lat);
                            Double mPanchayatlong = Double.parseDouble(lng);
                            // Despite its name, miles holds kilometres because the unit is "K";
                            // multiplying by 1000 gives metres. For example, points 0.001 degrees
                            // of latitude apart come out at about 0.1112 km, that is 111.2 m.
                            double miles = distance(mPanchayatlat, mPanchayatlong, currentLat, currentLong, "K");
                            double mDistance = miles * 1000;

                            AfterMatchDistanceCurrLocation(mDistance, currentLat, currentLong);
                        } else {
                            Toast.makeText(context, "उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS ON करें और पुनः प्रयास करें..?",
                                    Toast.LENGTH_LONG).show();
                        }

                    } else if (profilePhotoListLocal != null && !profilePhotoListLocal.isEmpty()) {
                        SweetAlertDialog pd = new SweetAlertDialog(MapRadiusActivity.this);
                        pd.changeAlertType(3);
                        pd.setTitle("आपका फेस प्रोफ़ाइल डेटा सर्वर पर सुरक्षित और सिंक नहीं हुआ है. कृपया दोबारा फेस प्रोफ़ाइल बनाएं, फिर उपस्थिति लें..!!");
                        pd.show();
                        pd.setCancelable(false);
                        pd.setCanceledOnTouchOutside(false);
                        // On confirm, both profile tables are cleared for the person before any
                        // capture screen opens, so the new capture starts from nothing.
                        pd.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            dataSources1.open();
                            User sa05detailsNew = dataSources1.getSA05Details();
                            String mPersonId = mPerticularPersonId;
                            if (mPerticularPersonId == null) {
                                mPersonId = "" + sa05detailsNew.getPerson_Id();
                            }
                            dataSources1.deleteProfilePhotoForPersonId(mPersonId);
                            dataSources1.deleteProfilePhotoDataForPersonId(mPersonId);
                            dataSources1.close();

                            // For post id 10 on devices below API 29 no capture screen opens, only
                            // a notice; other posts on those devices go to ProfileCreationActivity
                            // instead.
                            if (sa05detailsNew.getPost_Id() == 10) {
                                if (isAndroidOreoOrHigher()) {
                                    Intent intent = new Intent(MapRadiusActivity.this, CapturePRDActivity.class);
                                    intent.putExtra("FormAdmin", "FormAdmin");
                                    intent.putExtra("FaceUpdate", "FaceUpdate");
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    // CLEAR_TOP with NEW_TASK plus finish() leaves the capture
                                    // screen as the next screen, without this activity underneath
                                    // it.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MapRadiusActivity.this);
                                    builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(MapRadiusActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();

                                }

                            } else {
                                if (isAndroidOreoOrHigher()) {
                                    Intent intent = new Intent(MapRadiusActivity.this, CapturePRDActivity.class);
                                    intent.putExtra("FormAdmin", "FormAdmin");
                                    intent.putExtra("FaceUpdate", "FaceUpdate");
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(MapRadiusActivity.this, ProfileCreationActivity.class);
                                    intent.putExtra("FormAdmin", "FormAdmin");
                                    intent.putExtra("FaceUpdate", "FaceUpdate");
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        });

                    } else {

                        // GPS Location Tracker
                        ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                        dataSources1.open();
                        tbl_PanchayatLocation currentLocation = dataSources1.getObjOfPanchayatLocationMasterDetaIsVerified();
                        attendanceMatchOrNot = dataSources1.get_tbl_AttendanceMatchOrNot();
                        dataSources1.close();


                        String lat = null, lng = null;

                        // Check InSide coordinates
                        if (isValidLatLong(currentLocation.getPG_Lattitude_InSide(), currentLocation.getPG_Longitude_InSide())) {
                            lat = currentLocation.getPG_Lattitude_InSide();
                            lng = currentLocation.getPG_Longitude_InSide();
                        }
                        // Else check OutSide coordinates
                        else if (isValidLatLong(currentLocation.getPG_Lattitude_OutSide(), currentLocation.getPG_Longitude_OutSide())) {
                            lat = currentLocation.getPG_Lattitude_OutSide();
                            lng = currentLocation.getPG_Longitude_OutSide();
                        }
                        // Else check generic Location coordinates
                        else if (isValidLatLong(currentLocation.getPLocation_Lattitude(), currentLocation.getPLocation_Longitude())) {
                            lat = currentLocation.getPLocation_Lattitude();
                            lng = currentLocation.getPLocation_Longitude();
                        }


                        if (lat != null && lng != null && currentLat != null && currentLong != null && currentLat != 0 && currentLong != 0) {
                            Double mPanchayatlat = Double.parseDouble(lat);
                            Double mPanchayatlong = Double.parseDouble(lng);
                            double miles = distance(mPanchayatlat, mPanchayatlong, currentLat, currentLong, "K");
                            double mDistance = miles * 1000;

                            // The _II variant makes the same decisions as
                            // AfterMatchDistanceCurrLocation but wraps the hand-offs in try
                            // blocks.
                            AfterMatchDistanceCurrLocation_II(mDistance, currentLat, currentLong);

                        } else {
                            Toast.makeText(context, "उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS ON करें और पुनः प्रयास करें..?",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Shown when the logged-in user has no profile rows: OK starts a capture
                    // screen chosen by API level and post id, and Dismiss only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapRadiusActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View completeView = inflater.inflate(R.layout.custom_view_for_messagetext, null);
                    builder.setView(completeView);
                    builder.setCancelable(false);
                    TextView tv_mainText = completeView.findViewById(R.id.tv_mainText);
                    AppCompatButton btn_OK = completeView.findViewById(R.id.btn_OK);
                    AppCompatButton btn_Dismiss = completeView.findViewById(R.id.btn_Dismiss);
                    final AlertDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    tv_mainText.setText(getResources().getString(R.string.for_update_profile_text));
                    btn_OK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Reads the field set in onCreate, not the local copy made at the
                            // start of this press.
                            if (Sa05details.getPost_Id() == 10) {
                                if (isAndroidOreoOrHigher()) {
                                    Intent intent = new Intent(MapRadiusActivity.this, CapturePRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MapRadiusActivity.this);
                                    builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(MapRadiusActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();

                                }

                            } else {

                                if (isAndroidOreoOrHigher()) {
                                    Intent intent = new Intent(MapRadiusActivity.this, CapturePRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(MapRadiusActivity.this, ProfileCreationActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        }
                    });

                    btn_Dismiss.setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            } catch (Exception e) {
                // Any runtime failure in the press, for example a missing location row, ends here
                // with the exception message in a short toast.
                Toast.makeText(MapRadiusActivity.this, "App Technical Execution Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });


        AttendanceOut.setOnClickListener(v -> {
            // The absence button only opens the reason dialog; nothing is saved until its save
            // button passes validation.
            absentReasonWork();
        });


        // A long press re-runs the distance check without the profile checks, after making sure
        // the automatic time setting is on; returning true marks the long press as handled.
        ll_forRefreshSimLocation.setOnLongClickListener(v -> {
            int isAutoTimeEnabled = 0;
            try {
                // If the AUTO_TIME setting cannot be read, the value stays 0 and the device is
                // treated as using manual time.
                isAutoTimeEnabled = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (isAutoTimeEnabled == 0) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(MapRadiusActivity.this);
                pDialog.changeAlertType(0);
                pDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                pDialog.show();
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        pDialog.dismissWithAnimation();
                        // The date settings screen opens and this activity finishes, so the user
                        // must come back through the previous screens.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        finish();
                    }
                });

            } else {
                // GPS Location Tracker
                ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                try {
                    DataSources dataSources1 = new DataSources(this);
                    dataSources1.open();
                    // Same point selection and distance check as the punch handler, always ending
                    // in AfterMatchDistanceCurrLocation_II.
                    tbl_PanchayatLocation currentLocation = dataSources1.getObjOfPanchayatLocationMasterDetaIsVerified();
                    attendanceMatchOrNot = dataSources1.get_tbl_AttendanceMatchOrNot();
                    dataSources1.close();


                    String lat = null, lng = null;

                    // Check InSide coordinates
                    if (isValidLatLong(currentLocation.getPG_Lattitude_InSide(), currentLocation.getPG_Longitude_InSide())) {
                        lat = currentLocation.getPG_Lattitude_InSide();
                        lng = currentLocation.getPG_Longitude_InSide();
                    }
                    // Else check OutSide coordinates
                    else if (isValidLatLong(currentLocation.getPG_Lattitude_OutSide(), currentLocation.getPG_Longitude_OutSide())) {
                        lat = currentLocation.getPG_Lattitude_OutSide();
                        lng = currentLocation.getPG_Longitude_OutSide();
                    }
                    // Else check generic Location coordinates
                    else if (isValidLatLong(currentLocation.getPLocation_Lattitude(), currentLocation.getPLocation_Longitude())) {
                        lat = currentLocation.getPLocation_Lattitude();
                        lng = currentLocation.getPLocation_Longitude();
                    }

                    if (lat != null && lng != null && currentLat != null && currentLong != null && currentLat != 0 && currentLong != 0) {
                        Double mPanchayatlat = Double.parseDouble(lat);
                        Double mPanchayatlong = Double.parseDouble(lng);
                        double miles = distance(mPanchayatlat, mPanchayatlong, currentLat, currentLong, "K");
                        double mDistance = miles * 1000;

                        AfterMatchDistanceCurrLocation_II(mDistance, currentLat, currentLong);

                    } else {
                        Toast.makeText(context, "उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS ON करें और पुनः प्रयास करें..?",
                                Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return true;
        });
    }

    /**
     * FromPersonList goes back to the person list; otherwise post id 10 returns to the panchayat
     * selection with Forwhat, and every other user goes to the dashboard. Each route clears the
     * stack above the target and finishes.
     */
    private void onBackPressedNew() {
        if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {
            Intent intent = new Intent(MapRadiusActivity.this, PersonsListForAttendanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // The user is read again here because onCreate does not load it on every path, for
            // example the staff path.
            DataSources dataSources2 = new DataSources(MapRadiusActivity.this);
            dataSources2.open();
            Sa05details = dataSources2.getSA05Details();
            dataSources2.close();
            if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                Intent intent = new Intent(MapRadiusActivity.this, GPSelectedBySachivActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Forwhat", Forwhat);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(MapRadiusActivity.this, DashBoardPRDActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Runs once the map fragment's map is ready; the location layer, the panchayat marker and the
     * updates are set up only with fine-location permission.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            // Draws the green marker at the verified panchayat point; it needs mMap, which is why
            // it runs here and not in onCreate.
            showlocation();

            if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null) {
                // Starts updates again now that the map exists, with the same request and callback
                // set up by onConnected and receiveLocationCallBack.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            }

        } else {
            // Without permission, asks again with code 1001; onRequestPermissionsResult acts only
            // on code 1, so granting this prompt starts nothing until the screen resumes or is
            // reopened.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1001); // Request permission with a request code
        }
    }

    /**
     * Stops location updates while the screen is hidden; onResume restarts them once the client,
     * request and callback exist.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Handles the camera-and-location prompt from isPermissionGranted: one denial shows a toast
     * and stops, while full approval runs the same three steps in the same order as the
     * already-granted path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "सभी अनुमतियाँ आवश्यक हैं, कृपया अनुमति दें..", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // If the all permissions are granted to get the location updates
                onConnected();
                receiveLocationCallBack();
                loadMap();

            } else {
                Toast.makeText(this, "अनुमतियाँ अस्वीकार की गईं.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a high-accuracy request with a 3-second interval and a 1-second fastest interval,
     * using the builder on API 31 and above and the older setters below. It runs before
     * receiveLocationCallBack, so that method's 5-second defaults are not used.
     */
    public void onConnected() {
        // Define location request based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 3000L) // 3-second intervals
                    .setMinUpdateIntervalMillis(1000L) // 1-second updates if possible
                    .build();
        } else {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(3000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Asks the map fragment for its map asynchronously; onMapReady then finishes the setup. A
     * missing fragment only shows a toast, and the location updates continue without a map.
     */
    void loadMap() {
        // Initialize the map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        } else {
            Toast.makeText(this, "Map not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each part is created only when still null, so repeated calls from the permission path,
     * onMapReady and onResume reuse the same client, request and callback.
     */
    private void receiveLocationCallBack() {

        // Initialize FusedLocationProviderClient
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        // Define location request for high-accuracy updates
        if (mLocationRequest == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000L) // 5-second intervals
                        .setMinUpdateIntervalMillis(3000L) // Allow updates every 3 seconds
                        .build();
            } else {
                mLocationRequest = LocationRequest.create();
                mLocationRequest.setInterval(5000);
                mLocationRequest.setFastestInterval(3000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            }
        }

        // Initialize LocationCallback
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // The first non-empty result closes the loading dialog; every location in the
                    // batch goes through CheckLocation in order, so the last one left in
                    // currentLat and currentLong is the newest unless an earlier one already
                    // matched.
                    if (locationResult != null && !locationResult.getLocations().isEmpty()) {

                        // Hide the progress bar when location is received
                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }

                        for (Location location : locationResult.getLocations()) {
                            CheckLocation(location);
                        }
                    }
                }
            };
        }
        // Start location updates if permission is granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Starts the updates on the main looper, so the callback and CheckLocation run on the
            // UI thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }


    // Requests camera and location permissions when missing
    public boolean isPermissionGranted() {
        boolean check_camera = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean check_location = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;


        if (check_camera && check_location) {
            Log.v("Inspection TAG", "Permissions Granted");

            onConnected();
            receiveLocationCallBack();
            loadMap();
            return true;
        } else {
            Log.v("Inspection TAG", "Permissions Revoked");
            // If the permission is not granted then request for it
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
            return false;
        }

    }

    //// Going for the users current location.

    private void CheckLocation(Location location) {
        if (location == null) return;

        // If location is already matched, do nothing
        if (isLocationMatched) return;

        currentLat = location.getLatitude();
        currentLong = location.getLongitude();
        accuracymain = location.getAccuracy();

        // The accuracy threshold is the same number as the radius: with the default 75, a fix
        // reporting 40 m accuracy sets locationAccepted, while one reporting 120 m leaves it
        // unchanged.
        if (accuracymain <= REQUIRED_MAP_DISTANCE) {
            if (!locationAccepted) {
                locationAccepted = true;
            }
        }

        // Green only while the current fix is within the threshold; because locationAccepted
        // latches, the colour can go back to red while the distance check below still passes.
        int stausColor = (locationAccepted && accuracymain <= REQUIRED_MAP_DISTANCE)
                ? getResources().getColor(R.color.green)
                : getResources().getColor(R.color.lightred);

        runOnUiThread(() -> {
            // With an accuracy of 12.345, for example, the label shows " 12.35" followed by the
            // Hindi word for metres, in green or light red.
            tv_datashow.setText(String.format(" %.2f मीटर", accuracymain));
            tv_datashow.setTextColor(stausColor);
        });

        // A fix at exactly zero latitude or longitude is treated as no fix and skips the distance
        // and map work.
        if (currentLat != 0 && currentLong != 0) {
            DataSources dataSources1 = new DataSources(this);
            dataSources1.open();

            // Reads both the verified master row and the verified list; the inside and outside
            // coordinates come from the master row, while the generic fallback comes from the
            // first row of the list.
            tbl_PanchayatLocation panchayatLocationVerified = dataSources1.getObjOfPanchayatLocationMasterDetaIsVerified();
            List<tbl_PanchayatLocation> verifiedList = dataSources1.getListOf_tbl_PanchayatLocationIsVerified();

            dataSources1.close();

            String latitude = null, longitude = null;

            // Panchayat current coordinates
            if (panchayatLocationVerified != null) {
                if (isValidLatLong(panchayatLocationVerified.getPG_Lattitude_InSide(), panchayatLocationVerified.getPG_Longitude_InSide())) {
                    latitude = panchayatLocationVerified.getPG_Lattitude_InSide();
                    longitude = panchayatLocationVerified.getPG_Longitude_InSide();
                } else if (isValidLatLong(panchayatLocationVerified.getPG_Lattitude_OutSide(), panchayatLocationVerified.getPG_Longitude_OutSide())) {
                    latitude = panchayatLocationVerified.getPG_Lattitude_OutSide();
                    longitude = panchayatLocationVerified.getPG_Longitude_OutSide();
                }
            }

            // Fallback for original Panchayat lat/long
            if ((latitude == null || longitude == null) && verifiedList != null && !verifiedList.isEmpty()) {
                tbl_PanchayatLocation firstItem = verifiedList.get(0);
                if (isValidLatLong(firstItem.getPLocation_Lattitude(), firstItem.getPLocation_Longitude())) {
                    latitude = firstItem.getPLocation_Lattitude();
                    longitude = firstItem.getPLocation_Longitude();
                }
            }

            // If valid Panchayat location is found, continue
            if (latitude != null && longitude != null) {
                // Distance in metres from the panchayat point to this fix; the same km-to-metre
                // step the button handlers use.
                double mDistance = distance(Double.parseDouble(latitude), Double.parseDouble(longitude), currentLat, currentLong, "K") * 1000;

                // The fix's own time, formatted in the device's default zone, is saved under
                // GPSTime; the absence save reads it back as the GPS time of the record.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String LastUpdatedGPSDateTime = sdf.format(location.getTime());

                // Save location details to SharedPreferences
                SharedPreferences locationSharedPref = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = locationSharedPref.edit();
                editor.putString("latitude", String.valueOf(currentLat));
                editor.putString("longitude", String.valueOf(currentLong));
                editor.putString("GPSTime", LastUpdatedGPSDateTime);
                editor.apply();

                // Check if current location is within required map distance and accuracy
                boolean isStatusMatch = mDistance <= REQUIRED_MAP_DISTANCE && locationAccepted;

                // A match sets isLocationMatched, which makes CheckLocation ignore later fixes, so
                // the matched position is the one used when the button is pressed.
                if (isStatusMatch) {
                    isAttendanceAllow = "true";
                    isLocationMatched = true; // update the flag only after match
                } else {
                    isAttendanceAllow = "false";
                }

                // UI text and color update
                int distanceTextColor = isStatusMatch ? getResources().getColor(R.color.lightBlue) : getResources().getColor(R.color.colorPrimaryDark);
                String statusText = isStatusMatch ? getResources().getString(R.string.do_captureAttendance) : getResources().getString(R.string.do_captureAttendance_notmatch);

                // Update UI on main thread
                runOnUiThread(() -> {
                    tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                    tv_ForMatchSimDistance.setTextColor(distanceTextColor);
                    tv_ForMatchSimDistance.setText(statusText);
                });

                // Before onMapReady there is no map, so only the labels update for early fixes.
                if (mMap == null) {
                    return;
                }
                try {
                    LatLng currentPLatLng = new LatLng(currentLat, currentLong);
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(currentPLatLng)
                            .title("आपकी लोकेशन")
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

                    // The bounds contain only the current position, so the camera follows the user
                    // with 100 px padding while the circle marks the panchayat point.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(currentPLatLng);

                    if (currentCircle != null) {
                        currentCircle.remove();
                    }

                    // The circle is centred on the panchayat point, not on the user, with a radius
                    // of REQUIRED_MAP_DISTANCE metres; the user's marker inside it means the
                    // distance check should pass.
                    currentCircle = mMap.addCircle(new CircleOptions()
                            .center(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                            .radius(REQUIRED_MAP_DISTANCE)
                            .strokeColor(Color.GREEN)
                            .fillColor(Color.LTGRAY));

                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }

                    currentLocationMarker = mMap.addMarker(markerOptions);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds the green panchayat marker from the first verified row's generic coordinates and
     * refreshes the Panchayatlattitude and Panchayatlongitude fields; blank or "0.0" coordinates
     * add nothing.
     */
    private void showlocation() {
        DataSources dataSources1 = new DataSources(MapRadiusActivity.this);
        dataSources1.open();
        List<tbl_PanchayatLocation> tbl_panchayatLocation = dataSources1.getListOf_tbl_PanchayatLocationIsVerified();
        dataSources1.close();

        // Check if location list is not empty
        if (tbl_panchayatLocation != null && !tbl_panchayatLocation.isEmpty()) {
            String latitude = tbl_panchayatLocation.get(0).getPLocation_Lattitude();
            String longitude = tbl_panchayatLocation.get(0).getPLocation_Longitude();

            // Validate latitude and longitude before parsing
            if (latitude != null && longitude != null &&
                    !latitude.trim().isEmpty() && !longitude.trim().isEmpty() &&
                    !latitude.equals("0.0") && !longitude.equals("0.0")) {

                Panchayatlattitude = latitude;
                Panchayatlongitude = longitude;

                try {
                    LatLng currentLatLng = new LatLng(Double.parseDouble(Panchayatlattitude), Double.parseDouble(Panchayatlongitude));

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(currentLatLng);
                    markerOptions.title("पंचायत भवन की लोकेशन");
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));

                    // mMap is set just before this method is called from onMapReady, so it is not
                    // null here.
                    mMap.addMarker(markerOptions);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only checks that both strings are non-blank; "0.0" passes here, unlike the checks in
     * onCreate and showlocation, and a non-numeric value fails later in Double.parseDouble.
     */
    private boolean isValidLatLong(String latitude, String longitude) {
        return latitude != null && !latitude.trim().isEmpty() && longitude != null && !longitude.trim().isEmpty();
    }

    /**
     * The staff path allows a hand-off inside the radius or with isAttendanceAllow "true". The
     * other path first obeys the configuration bypass, then hands off inside the radius, lets a
     * punch-out go ahead when there is no earlier panchayat id, and otherwise shows the
     * out-of-premises distance.
     */
    private void AfterMatchDistanceCurrLocation_II(double distanceInMeters, Double currentLat, Double currentLong) {
        if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
            boolean isWithinRequiredDistance = distanceInMeters <= REQUIRED_MAP_DISTANCE;

            // isAttendanceAllow comes from the last CheckLocation, so a user who was inside when
            // the fix was taken passes even if the recomputed distance is now larger.
            if (isWithinRequiredDistance || isAttendanceAllow.equalsIgnoreCase("true")) { // Inside the allowed radius
                isLocationMatched = true; // update the flag
                // For example 1500.0 m becomes "1.5 Km" and 42.3 m becomes "42.3 Meter"; the
                // double is printed as is, without rounding.
                if (distanceInMeters > 1000) {
                    distanceMain = distanceInMeters / 1000 + " Km";
                } else {
                    distanceMain = distanceInMeters + " Meter";
                }

                // Staff hand-offs need the type set by the noon rule in onCreate; without it only
                // a toast appears.
                if (AttendanceType != null && !AttendanceType.equalsIgnoreCase("")) {

                    if (isAndroidOreoOrHigher()) {
                        // Staff extras carry only the type, the staff flag, the distance, the
                        // panchayat id, the coordinates as strings and Forwhat.
                        Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        intent.putExtra("currentLat", String.valueOf(currentLat));
                        intent.putExtra("currentLong", String.valueOf(currentLong));
                        intent.putExtra("Forwhat", Forwhat);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        intent.putExtra("currentLat", String.valueOf(currentLat));
                        intent.putExtra("currentLong", String.valueOf(currentLong));
                        intent.putExtra("Forwhat", Forwhat);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    Toast.makeText(MapRadiusActivity.this, "Attendance Type not Found", Toast.LENGTH_SHORT).show();
                }

            } else {
                if (distanceInMeters > 1000) {
                    distanceMain = distanceInMeters / 1000 + " Km";
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                } else {
                    distanceMain = distanceInMeters + " Meter";
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // When the configuration flag is "1", the distance is shown but not checked, and the
            // hand-off happens straight away.
            if (attendanceMatchOrNot != null && attendanceMatchOrNot.getAttendanceMatchandNot() != null && attendanceMatchOrNot.getAttendanceMatchandNot().equalsIgnoreCase("1")) {
                // The type is read back from the button text set in onCreate or markIn: the
                // punch-in text gives "M", anything else gives "E".
                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                    AttendanceType = "M";
                } else {
                    AttendanceType = "E";
                }
                if (distanceInMeters > 1000) {
                    distanceMain = distanceInMeters / 1000 + " Km";
                } else {
                    distanceMain = distanceInMeters + " Meter";
                }
                if (isAndroidOreoOrHigher()) {
                    // Non-staff extras add the common id, the person-list flag, the mobile number,
                    // the person id, the manual-attendance id and the designation, which the
                    // capture screen needs to save the mark.
                    Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("currentLat", String.valueOf(currentLat));
                    intent.putExtra("currentLong", String.valueOf(currentLong));
                    intent.putExtra("Forwhat", Forwhat);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("currentLat", String.valueOf(currentLat));
                    intent.putExtra("currentLong", String.valueOf(currentLong));
                    intent.putExtra("Forwhat", Forwhat);
                    startActivity(intent);
                    finish();
                }
            } else {
                boolean isWithinRequiredDistance = distanceInMeters <= REQUIRED_MAP_DISTANCE;

                // Outside the radius and without a positive match from CheckLocation.
                if (!isWithinRequiredDistance && !isAttendanceAllow.equalsIgnoreCase("true")) {
                    // Outside the allowed radius
                    if (AttendanceIn.getText().toString() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchout_prd))) {
                        if (GlobalData.mEvngOldGP_Id != null && !GlobalData.mEvngOldGP_Id.equalsIgnoreCase("")) {
                            SelectedPanchayatID = GlobalData.mEvngOldGP_Id;
                            if (isWithinRequiredDistance) {
                                isLocationMatched = true;

                                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                                    AttendanceType = "M";
                                } else {
                                    AttendanceType = "E";
                                }

                                try {
                                    if (distanceInMeters > 1000) {
                                        distanceMain = distanceInMeters / 1000 + " Km";
                                    } else {
                                        distanceMain = distanceInMeters + " Meter";
                                    }

                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                                        intent.putExtra("mCommonId", mCommonId);
                                        intent.putExtra("FromPersonList", forwhat);
                                        intent.putExtra("AttendanceType", AttendanceType);
                                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                        intent.putExtra("mDesignationId", mDesignationId);
                                        intent.putExtra("PLocation_Distance", distanceMain);
                                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                        intent.putExtra("currentLat", String.valueOf(currentLat));
                                        intent.putExtra("currentLong", String.valueOf(currentLong));
                                        intent.putExtra("Forwhat", Forwhat);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                                        intent.putExtra("mCommonId", mCommonId);
                                        intent.putExtra("FromPersonList", forwhat);
                                        intent.putExtra("AttendanceType", AttendanceType);
                                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                        intent.putExtra("mDesignationId", mDesignationId);
                                        intent.putExtra("PLocation_Distance", distanceMain);
                                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                        intent.putExtra("currentLat", String.valueOf(currentLat));
                                        intent.putExtra("currentLong", String.valueOf(currentLong));
                                        intent.putExtra("Forwhat", Forwhat);
                                        startActivity(intent);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            } else if (distanceInMeters > 1000) {
                                distanceMain = distanceInMeters / 1000 + " Km";
                                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                            } else {
                                distanceMain = distanceInMeters + " Meter";
                                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Punch-out without an earlier panchayat goes ahead regardless of distance
                            if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                                AttendanceType = "M";
                            } else {
                                AttendanceType = "E";
                            }

                            try {
                                if (distanceInMeters > 1000) {
                                    distanceMain = distanceInMeters / 1000 + " Km";
                                } else {
                                    distanceMain = distanceInMeters + " Meter";
                                }

                                if (isAndroidOreoOrHigher()) {
                                    Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("FromPersonList", forwhat);
                                    intent.putExtra("AttendanceType", AttendanceType);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    intent.putExtra("PLocation_Distance", distanceMain);
                                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                    intent.putExtra("currentLat", String.valueOf(currentLat));
                                    intent.putExtra("currentLong", String.valueOf(currentLong));
                                    intent.putExtra("Forwhat", Forwhat);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("FromPersonList", forwhat);
                                    intent.putExtra("AttendanceType", AttendanceType);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    intent.putExtra("PLocation_Distance", distanceMain);
                                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                    intent.putExtra("currentLat", String.valueOf(currentLat));
                                    intent.putExtra("currentLong", String.valueOf(currentLong));
                                    intent.putExtra("Forwhat", Forwhat);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    } else if (distanceInMeters > 1000) {
                        distanceMain = distanceInMeters / 1000 + " Km";
                        Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                    } else {
                        distanceMain = distanceInMeters + " Meter";
                        Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Inside the allowed radius
                    isLocationMatched = true; // update the flag

                    //// Check punch-in for morning and evening
                    if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                        AttendanceType = "M";
                    } else {
                        AttendanceType = "E";
                    }

                    try {
                        if (distanceInMeters > 1000) {
                            distanceMain = distanceInMeters / 1000 + " Km";
                        } else {
                            distanceMain = distanceInMeters + " Meter";
                        }


                        if (isAndroidOreoOrHigher()) {
                            Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                            intent.putExtra("mCommonId", mCommonId);
                            intent.putExtra("FromPersonList", forwhat);
                            intent.putExtra("AttendanceType", AttendanceType);
                            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                            intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                            intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                            intent.putExtra("mDesignationId", mDesignationId);
                            intent.putExtra("PLocation_Distance", distanceMain);
                            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            intent.putExtra("currentLat", String.valueOf(currentLat));
                            intent.putExtra("currentLong", String.valueOf(currentLong));
                            intent.putExtra("Forwhat", Forwhat);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                            intent.putExtra("mCommonId", mCommonId);
                            intent.putExtra("FromPersonList", forwhat);
                            intent.putExtra("AttendanceType", AttendanceType);
                            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                            intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                            intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                            intent.putExtra("mDesignationId", mDesignationId);
                            intent.putExtra("PLocation_Distance", distanceMain);
                            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            intent.putExtra("currentLat", String.valueOf(currentLat));
                            intent.putExtra("currentLong", String.valueOf(currentLong));
                            intent.putExtra("Forwhat", Forwhat);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        }

    }

    /**
     * Same decisions as AfterMatchDistanceCurrLocation_II without the try blocks around the
     * hand-offs; it is called only from the punch handler when the person has synced profile
     * photos.
     */
    private void AfterMatchDistanceCurrLocation(double mDistance, Double currentLat, Double currentLong) {
        if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
            boolean isWithinRequiredDistance = mDistance <= REQUIRED_MAP_DISTANCE;

            // Staff path: the computed distance or the last CheckLocation match decides, and
            // AttendanceType must already hold "M" or "E".
            if (isWithinRequiredDistance || isAttendanceAllow.equalsIgnoreCase("true")) { // Inside the allowed radius
                isLocationMatched = true; // update the flag
                if (mDistance > 1000) {
                    distanceMain = mDistance / 1000 + " Km";
                } else {
                    distanceMain = mDistance + " Meter";
                }

                if (AttendanceType != null && !AttendanceType.equalsIgnoreCase("")) {

                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        intent.putExtra("currentLat", String.valueOf(currentLat));
                        intent.putExtra("currentLong", String.valueOf(currentLong));
                        intent.putExtra("Forwhat", Forwhat);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        intent.putExtra("currentLat", String.valueOf(currentLat));
                        intent.putExtra("currentLong", String.valueOf(currentLong));
                        intent.putExtra("Forwhat", Forwhat);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    Toast.makeText(MapRadiusActivity.this, "Attendance Type not Found", Toast.LENGTH_SHORT).show();
                }

            } else {
                if (mDistance > 1000) {
                    distanceMain = mDistance / 1000 + " Km";
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                } else {
                    distanceMain = mDistance + " Meter";
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The configuration bypass: with the flag set to "1", the type comes from the button
            // text and the capture screen opens whatever the distance.
            if (attendanceMatchOrNot != null && attendanceMatchOrNot.getAttendanceMatchandNot() != null && attendanceMatchOrNot.getAttendanceMatchandNot().equalsIgnoreCase("1")) {
                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                    AttendanceType = "M";
                } else {
                    AttendanceType = "E";
                }
                if (mDistance > 1000) {
                    distanceMain = mDistance / 1000 + " Km";
                } else {
                    distanceMain = mDistance + " Meter";
                }

                if (isAndroidOreoOrHigher()) {
                    Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("currentLat", String.valueOf(currentLat));
                    intent.putExtra("currentLong", String.valueOf(currentLong));
                    intent.putExtra("Forwhat", Forwhat);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("currentLat", String.valueOf(currentLat));
                    intent.putExtra("currentLong", String.valueOf(currentLong));
                    intent.putExtra("Forwhat", Forwhat);
                    startActivity(intent);
                    finish();
                }
            } else {
                boolean isWithinRequiredDistance = mDistance <= REQUIRED_MAP_DISTANCE;

                // Outside the radius and not matched by CheckLocation; a punch-out is checked
                // further, and a punch-in only gets the distance toast.
                if (!isWithinRequiredDistance && !isAttendanceAllow.equalsIgnoreCase("true")) {
                    // Outside the allowed radius
                    if (AttendanceIn.getText().toString() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchout_prd))) {
                        // A non-empty earlier panchayat id replaces SelectedPanchayatID before the
                        // distance outcome below.
                        if (GlobalData.mEvngOldGP_Id != null && !GlobalData.mEvngOldGP_Id.equalsIgnoreCase("")) {
                            SelectedPanchayatID = GlobalData.mEvngOldGP_Id;
                            if (isWithinRequiredDistance) {
                                isLocationMatched = true;

                                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                                    AttendanceType = "M";
                                } else {
                                    AttendanceType = "E";
                                }
                                if (mDistance > 1000) {
                                    distanceMain = mDistance / 1000 + " Km";
                                } else {
                                    distanceMain = mDistance + " Meter";
                                }

                                if (isAndroidOreoOrHigher()) {
                                    Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("FromPersonList", forwhat);
                                    intent.putExtra("AttendanceType", AttendanceType);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    intent.putExtra("PLocation_Distance", distanceMain);
                                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                    intent.putExtra("currentLat", String.valueOf(currentLat));
                                    intent.putExtra("currentLong", String.valueOf(currentLong));
                                    intent.putExtra("Forwhat", Forwhat);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                                    intent.putExtra("mCommonId", mCommonId);
                                    intent.putExtra("FromPersonList", forwhat);
                                    intent.putExtra("AttendanceType", AttendanceType);
                                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                    intent.putExtra("mDesignationId", mDesignationId);
                                    intent.putExtra("PLocation_Distance", distanceMain);
                                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                    intent.putExtra("currentLat", String.valueOf(currentLat));
                                    intent.putExtra("currentLong", String.valueOf(currentLong));
                                    intent.putExtra("Forwhat", Forwhat);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (mDistance > 1000) {
                                distanceMain = mDistance / 1000 + " Km";
                                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                            } else {
                                distanceMain = mDistance + " Meter";
                                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Punch-out without an earlier panchayat goes ahead regardless of distance
                            if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                                AttendanceType = "M";
                            } else {
                                AttendanceType = "E";
                            }
                            // This punch-out hand-off still reports the real distance, so the
                            // capture screen receives how far away the user was.
                            if (mDistance > 1000) {
                                distanceMain = mDistance / 1000 + " Km";
                            } else {
                                distanceMain = mDistance + " Meter";
                            }

                            if (isAndroidOreoOrHigher()) {
                                Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                                intent.putExtra("mCommonId", mCommonId);
                                intent.putExtra("FromPersonList", forwhat);
                                intent.putExtra("AttendanceType", AttendanceType);
                                intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                intent.putExtra("mDesignationId", mDesignationId);
                                intent.putExtra("PLocation_Distance", distanceMain);
                                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                intent.putExtra("currentLat", String.valueOf(currentLat));
                                intent.putExtra("currentLong", String.valueOf(currentLong));
                                intent.putExtra("Forwhat", Forwhat);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                                intent.putExtra("mCommonId", mCommonId);
                                intent.putExtra("FromPersonList", forwhat);
                                intent.putExtra("AttendanceType", AttendanceType);
                                intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                                intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                                intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                                intent.putExtra("mDesignationId", mDesignationId);
                                intent.putExtra("PLocation_Distance", distanceMain);
                                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                intent.putExtra("currentLat", String.valueOf(currentLat));
                                intent.putExtra("currentLong", String.valueOf(currentLong));
                                intent.putExtra("Forwhat", Forwhat);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else if (mDistance > 1000) {
                        distanceMain = mDistance / 1000 + " Km";
                        Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                    } else {
                        distanceMain = mDistance + " Meter";
                        Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.outofpremises) + " " + distanceMain, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Inside the allowed radius
                    isLocationMatched = true; // update the flag

                    //// Check punch-in for morning and evening
                    if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                        AttendanceType = "M";
                    } else {
                        AttendanceType = "E";
                    }
                    if (mDistance > 1000) {
                        distanceMain = mDistance / 1000 + " Km";
                    } else {
                        distanceMain = mDistance + " Meter";
                    }

                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(MapRadiusActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        intent.putExtra("currentLat", String.valueOf(currentLat));
                        intent.putExtra("currentLong", String.valueOf(currentLong));
                        intent.putExtra("Forwhat", Forwhat);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(MapRadiusActivity.this, DetectorActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        intent.putExtra("currentLat", String.valueOf(currentLat));
                        intent.putExtra("currentLong", String.valueOf(currentLong));
                        intent.putExtra("Forwhat", Forwhat);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }

    }

    /**
     * Builds the absence dialog with the reasons from the database, an optional PDF section and
     * validation, then saves a row with PresentAbscent "A" locally and, when online with an
     * attachment, starts the upload chain.
     */
    private void absentReasonWork() {
        DataSources dataSources1 = new DataSources(this);
        dataSources1.open();
        // A local copy of the user that hides the field; its ids fill MarkedBy, PersonID, block,
        // district and panchayat in the saved row.
        User Sa05details = dataSources1.getSA05Details();
        List<tbl_AttendanceAbscentReason> objListTblAbscentReason = dataSources1.getList_ofAbsentReason();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MapRadiusActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View completeView = inflater.inflate(R.layout.layout_for_absent_reason, null);
        builder.setView(completeView);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        Spinner sp_forAbsentReason = completeView.findViewById(R.id.sp_forAbsentReason);
        TextInputEditText et_Description = completeView.findViewById(R.id.et_Description);
        AppCompatButton btn_saveAbsentData = completeView.findViewById(R.id.btn_saveAbsentData);
        AppCompatButton btn_cancelData = completeView.findViewById(R.id.btn_cancelData);
        LinearLayout ll_pdfAttachmentSection = completeView.findViewById(R.id.ll_pdfAttachmentSection);
        // pdfContainer and addPdfButton are fields so that onActivityResult, which runs after the
        // picker closes, can add the chosen file to this dialog.
        pdfContainer = completeView.findViewById(R.id.pdf_container);
        addPdfButton = completeView.findViewById(R.id.btn_addPdf);
        mImageList = new ArrayList<>();


        // The dialog is shown before the spinner is filled; without reason rows it stays open with
        // an empty spinner, and the save then stops at the reason check.
        dialog.show();
        if (objListTblAbscentReason != null && !objListTblAbscentReason.isEmpty()) {
            // GlobalData.ABSENTDATA is a shared static map from reason text to reason id, emptied
            // or created here so it holds only this dialog's reasons; with duplicate texts the
            // later id replaces the earlier one.
            if (GlobalData.ABSENTDATA != null && !GlobalData.ABSENTDATA.isEmpty()) {
                GlobalData.ABSENTDATA.clear();
            } else {
                GlobalData.ABSENTDATA = new HashMap<>();
            }
            // One slot more than the reasons for the placeholder: three reasons give four entries,
            // with the placeholder at 0 and the reasons at 1 to 3.
            arrAbsentReason = new String[objListTblAbscentReason.size() + 1];
            arrAbsentReason[0] = getResources().getString(R.string.select);
            for (int i = 0; i < objListTblAbscentReason.size(); i++) {
                arrAbsentReason[i + 1] = objListTblAbscentReason.get(i).getAbscentReason_AbscentText();
                GlobalData.ABSENTDATA.put(objListTblAbscentReason.get(i).getAbscentReason_AbscentText(), objListTblAbscentReason.get(i).getAbscentReason_ID());
            }

            ArrayAdapter adapter = new ArrayAdapter(MapRadiusActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAbsentReason);
            sp_forAbsentReason.setAdapter(adapter);
        } else {
            Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        sp_forAbsentReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {

                // Positions count the placeholder, so 2 and 3 are the reasons at list index 1 and
                // 2; those hide the PDF section, and every other choice, including the
                // placeholder, shows it.
                if (selectedPosition == 2 || selectedPosition == 3) {
                    ll_pdfAttachmentSection.setVisibility(View.GONE);
                } else {
                    ll_pdfAttachmentSection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                ll_pdfAttachmentSection.setVisibility(View.VISIBLE);
            }
        });

        // Opens the document picker for PDFs only; the result comes back to onActivityResult with
        // SELECT_DOC.
        addPdfButton.setOnClickListener(v -> {
            Intent objIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            objIntent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(objIntent, "Select Pdf File"), SELECT_DOC);
        });

        btn_saveAbsentData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in order: a real reason, then a non-blank description, then a file when
                // the PDF section is visible; the first failure shows its toast and nothing is
                // saved.
                if (sp_forAbsentReason.getSelectedItem() == null || sp_forAbsentReason.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select))) {
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.select_absent_reason), Toast.LENGTH_SHORT).show();
                    sp_forAbsentReason.requestFocus();
                } else if (et_Description.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.please_fill_reason), Toast.LENGTH_SHORT).show();
                    et_Description.requestFocus();
                } else if (ll_pdfAttachmentSection.getVisibility() == View.VISIBLE && pdfContainer.getChildCount() == 0 && mImageList.size() == 0) {
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.choose_pdf), Toast.LENGTH_SHORT).show();
                } else {
                    Locale locale = new Locale("en");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", locale);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    // Save time in dd/MM/yyyy with hour, minute and second in Asia/Kolkata; it
                    // fills every time field below that has no stored value.
                    String currentDate = simpleDateFormat.format(new Date());

                    // GPS time of the last saved location fix
                    SharedPreferences shared = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE);
                    // The fix time saved by CheckLocation, or "NA" when no fix with a panchayat
                    // point has been seen yet.
                    String GPSTime = (shared.getString("GPSTime", "NA"));

                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = getPackageManager()
                                .getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The app's versionName is recorded on the row as AppVersion.
                    String VERSION_CODE = packageInfo.versionName;

                    tbl_Attendance objTblAttendance = new tbl_Attendance();
                    // Using the ddMMyyyy form means the day checks in onCreate and markIn find
                    // this row on the first comparison.
                    objTblAttendance.setAttendance_AddedOn(TodayDate);

                    // NTP and local times stored under TrueTime
                    SharedPreferences shares = getSharedPreferences("TrueTime", MODE_PRIVATE);
                    // Times saved under the TrueTime preferences; the NTP value fills both
                    // NTPServer and NITZ, and "NA" in either preference means the save time is
                    // used instead.
                    String nitz_ntp_time = shares.getString("NtpServerTime", "NA");
                    String local_time = shares.getString("LocalTime", "NA");

                    if (nitz_ntp_time == null || nitz_ntp_time.equalsIgnoreCase("NA")) {
                        objTblAttendance.setNTPServer(currentDate);
                        objTblAttendance.setNITZ(currentDate);
                    } else {
                        objTblAttendance.setNTPServer(nitz_ntp_time);
                        objTblAttendance.setNITZ(nitz_ntp_time);
                    }
                    if (local_time == null || local_time.equalsIgnoreCase("NA")) {
                        objTblAttendance.setLocal(currentDate);
                    } else {
                        objTblAttendance.setLocal(local_time);
                    }
                    if (GPSTime == null || GPSTime.equalsIgnoreCase("NA")) {
                        objTblAttendance.setGPS(currentDate);
                    } else {
                        objTblAttendance.setGPS(GPSTime);
                    }

                    objTblAttendance.setAppVersion(VERSION_CODE);

                    // The description is stored as UTF-8 Base64, which always ends in a newline,
                    // so the row always has a non-empty reason and the day checks treat it as an
                    // absence.
                    objTblAttendance.setAttendance_AbscentReason(convertStringIntoEncodedBase64String(et_Description.getText().toString().trim()));

                    // Marking someone from the person list: the row belongs to that person, the
                    // logged-in user is MarkedBy, and the type is the one passed in or set
                    // earlier.
                    if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {
                        objTblAttendance.setAttendance_PersonID(mPerticularPersonId);
                        objTblAttendance.setAttendance_MarkedBy("" + Sa05details.getPerson_Id());
                        objTblAttendance.setPersonCommonId(mCommonId);
                        objTblAttendance.setAttendance_AttendanceType(AttendanceType);
                        objTblAttendance.setAttendance_PresentAbscent("A");
                        String CUR_TIMESTAMP = String.valueOf(Clock.systemDefaultZone().millis());
                        // The local id is the person id followed by the current epoch
                        // milliseconds, for example "42" and then the millisecond digits.
                        objTblAttendance.setLocalApp_Id(mPerticularPersonId + CUR_TIMESTAMP);

                        if (GlobalData.ABSENTDATA != null && !GlobalData.ABSENTDATA.isEmpty()) {
                            // The reason id is looked up by the spinner's text in the map built
                            // when the dialog opened.
                            objTblAttendance.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentReason.getSelectedItem().toString()));
                        }
                        // Block, district and panchayat are set only when all three are present on
                        // the user; otherwise they stay unset on the row.
                        if (Sa05details.getBlock_Id() != 0 && Sa05details.getDistrict_Id() != null && Sa05details.getPanchayat_Id() != 0) {
                            objTblAttendance.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
                            objTblAttendance.setAttendance_DistrictID(Sa05details.getDistrict_Id());
                            objTblAttendance.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
                        }

                        objTblAttendance.setAttendance_Datetime(currentDate);
                        objTblAttendance.setAttendance_Lattitude("" + currentLat);
                        objTblAttendance.setAttendance_Longitude("" + currentLong);
                        objTblAttendance.setAttendance_Status("1");
                        objTblAttendance.setIsSync("false");
                        objTblAttendance.setAttendance_DesignationId(mDesignationId);
                    } else {
                        objTblAttendance.setPersonCommonId("");
                        objTblAttendance.setAttendance_PersonID("" + Sa05details.getPerson_Id());
                        objTblAttendance.setAttendance_MarkedBy("" + Sa05details.getPerson_Id());

                        if (AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                            objTblAttendance.setAttendance_AttendanceType("M");
                        } else {
                            objTblAttendance.setAttendance_AttendanceType("E");
                        }

                        objTblAttendance.setAttendance_PresentAbscent("A");
                        String CUR_TIMESTAMP = String.valueOf(Clock.systemDefaultZone().millis());
                        objTblAttendance.setLocalApp_Id("" + Sa05details.getPerson_Id() + CUR_TIMESTAMP);


                        if (GlobalData.ABSENTDATA != null && !GlobalData.ABSENTDATA.isEmpty()) {
                            objTblAttendance.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentReason.getSelectedItem().toString()));
                        }
                        if (Sa05details.getBlock_Id() != 0 && Sa05details.getDistrict_Id() != null && Sa05details.getPanchayat_Id() != 0) {
                            objTblAttendance.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
                            objTblAttendance.setAttendance_DistrictID(Sa05details.getDistrict_Id());

                            if (SelectedPanchayatID != null) {
                                objTblAttendance.setAttendance_PanchayatID(SelectedPanchayatID);
                            } else {
                                objTblAttendance.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
                            }

                        }

                        objTblAttendance.setAttendance_Datetime(currentDate);
                        objTblAttendance.setAttendance_Lattitude("" + currentLat);
                        objTblAttendance.setAttendance_Longitude("" + currentLong);
                        objTblAttendance.setAttendance_Status("1");
                        objTblAttendance.setIsSync("false");

                        // An absence carries no measured distance, so the row records "0".
                        objTblAttendance.setPLocation_Distance("0");

                        objTblAttendance.setAttendance_DesignationId("" + Sa05details.getDesignation_Id());

                    }
                    DataSources dataSources2 = new DataSources(MapRadiusActivity.this);
                    dataSources2.open();
                    // Only a positive insert result continues; the row is then read back and the
                    // chosen attachments are attached to that object in memory before any upload.
                    if (dataSources2.insertSweeperAttendanceDetails(objTblAttendance) > 0) {
                        tbl_Attendance tblAttendance = dataSources2.getObjOfSweeperAttendanceDetails();
                        if (mImageList != null && !mImageList.isEmpty()) {
                            tblAttendance.setObjPhoto(mImageList);
                        }
                        // With a connection and an attachment,
                        // SavingFileUploadingDataForAttendance fetches the upload path, uploads
                        // the file and then posts the record; both branches here behave the same
                        // way.
                        if (AndroidUtils.checkYourMobileDataConnection(MapRadiusActivity.this)) {
                            if ((forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) && AttendanceType != null) {
                                if (tblAttendance.getObjPhoto() != null && !tblAttendance.getObjPhoto().isEmpty()) {
                                    SavingFileUploadingDataForAttendance(tblAttendance);
                                }
                            } else {
                                if (tblAttendance.getObjPhoto() != null && !tblAttendance.getObjPhoto().isEmpty()) {
                                    SavingFileUploadingDataForAttendance(tblAttendance);

                                }
                            }

                            // With no attachment this method posts nothing to the server, so the
                            // row stays local with IsSync "false".
                            dialog.dismiss();
                            // With an upload started, the dashboard opens when the upload ends.
                            if (tblAttendance.getObjPhoto() == null || tblAttendance.getObjPhoto().isEmpty()) {
                                openDashboardAndFinish();
                            }
                        } else {
                            // Offline: the row stays local and unsynced, two notices appear, and
                            // the dashboard opens.
                            CustomToastUtils.customToastWithImageViewShortDuration(MapRadiusActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            Toast.makeText(context, context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();

                            dialog.dismiss();
                            Intent intent = new Intent(MapRadiusActivity.this, DashBoardPRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // Closed right after the upload chain is started; the callbacks open their own
                    // DataSources.
                    dataSources2.close();

                }
            }
        });
        btn_cancelData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dataSources1.close();
    }

    /**
     * Copies the picked PDF into the app's files directory under its display name, then records it
     * as a tbl_AttendancePhoto in mImageList and shows it with a remove control in the absence
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_DOC && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri selectedFile = data.getData();
                String mFileName = "";

                try {
                    InputStream inputStream = getContentResolver().openInputStream(selectedFile);
                    Random generator = new Random();
                    int n = 10000;
                    n = generator.nextInt(n);
                    // The display name is taken from the provider's OpenableColumns.DISPLAY_NAME
                    // column of the first row.
                    Cursor cursor = getContentResolver().query(selectedFile, null, null, null, null);
                    cursor.moveToFirst();

                    int ColumnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    mFileName = cursor.getString(ColumnIndex);
                    cursor.close();

                    File filesDir = getFilesDir();
                    // getName() keeps only the last path part, and the canonical-path test throws
                    // unless the result sits directly inside the files directory, so a display
                    // name cannot place the copy elsewhere.
                    File outputFile = new File(filesDir, new File(mFileName).getName());
                    if (!outputFile.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + mFileName);
                    }
                    // A file with the same name is removed first, so picking the same document
                    // twice replaces the copy.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    OutputStream outputStream = new FileOutputStream(outputFile);
                    int read;
                    // Copies in 1 KB blocks until read returns -1, so a PDF of any size is copied
                    // whole.
                    byte[] buffers = new byte[1024];
                    while ((read = inputStream.read(buffers)) != -1) {
                        outputStream.write(buffers, 0, read);
                    }

                    if (outputFile.exists()) {
                        mFilePath = outputFile.getPath();
                        mFileName = outputFile.getName();
                    }

                    inputStream.close();
                    outputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // mFilePath is set only after a successful copy; an empty path means nothing was
                // copied and only a toast appears.
                if (mFilePath != null && !mFilePath.equalsIgnoreCase("")) {
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    View pdfView = layoutInflater.inflate(R.layout.item_pdf_view, null);
                    TextView tv_pdfName = pdfView.findViewById(R.id.tv_pdfName);
                    ImageView iv_removePdf = pdfView.findViewById(R.id.iv_removePdf);
                    tv_pdfName.setText(mFileName);

                    // Hiding the add button limits the dialog to one PDF; the remove control shows
                    // it again.
                    if (addPdfButton != null) {
                        addPdfButton.setVisibility(View.GONE);
                    }

                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = getPackageManager()
                                .getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String VERSION_CODE = packageInfo.versionName;


                    SimpleDateFormat CDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                    CDate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String mCDate = CDate.format(new Date());
                    // ServerPath starts as the local path; after a successful upload the upload
                    // task overwrites AttPhoto_Path with the file's server URL.
                    tbl_AttendancePhoto attendancePhoto = new tbl_AttendancePhoto();
                    attendancePhoto.setAttPhoto_Filenmae(mFileName);
                    attendancePhoto.setAttPhoto_Path(mFilePath);
                    attendancePhoto.setAttPhoto_ServerPath(mFilePath);
                    attendancePhoto.setAppVersion(VERSION_CODE);
                    attendancePhoto.setAttPhoto_AddedON(mCDate);
                    attendancePhoto.setAttPhoto_ClickedOn(mCDate);
                    // The adder id names both the upload user header and the Absent_Doc sub-folder
                    // during upload.
                    attendancePhoto.setAttPhoto_IsAddedBy("" + Sa05details.getPerson_Id());
                    attendancePhoto.setAttPhoto_Lattitude("" + currentLat);
                    attendancePhoto.setAttPhoto_Longitude("" + currentLong);
                    mImageList.add(attendancePhoto);


                    // Removing the file clears the name, the views and the whole mImageList, and
                    // shows the add button again, so the save check asks for a file once more.
                    iv_removePdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addPdfButton != null) {
                                addPdfButton.setVisibility(View.VISIBLE);
                            }
                            tv_pdfName.setText("");
                            ((ViewGroup) v.getParent()).removeAllViews();
                            pdfContainer.removeView(pdfView);
                            mImageList.clear();
                        }
                    });

                    // Show the chosen file in the dialog's pdf container
                    if (pdfContainer != null) {
                        pdfContainer.addView(pdfView);
                    } else {
                        Log.e("MapRadiusActivity", "pdfContainer is null!");
                    }
                } else {
                    Toast.makeText(this, "File Path not Found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //------------------  TO CONVERT THE PLAINTEXT INTO ENCODEDSTRING ------------------//
    private String convertStringIntoEncodedBase64String(String plainText) {
        String strBase64 = "";
        try {
            strBase64 = Base64.encodeToString(plainText.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strBase64;
    }

    /**
     * Binds every view the rest of the class uses; it must run before onCreate touches any button.
     */
    private void FindViewByIds() {
        tv_toadayAttendence = (TextView) findViewById(R.id.tv_toadayAttendence);
        ll_TakeAttendaceMainView = (LinearLayout) findViewById(R.id.ll_TakeAttendaceMainView);
        tv_ForMatchSimDistance = (TextView) findViewById(R.id.tv_ForMatchSimDistance);
        ll_forSimRefreshMainView = (LinearLayout) findViewById(R.id.ll_forSimRefreshMainView);
        ll_forRefreshSimLocation = (LinearLayout) findViewById(R.id.ll_forRefreshSimLocation);
        AttendanceIn = (Button) findViewById(R.id.AttendanceIn);
        AttendanceOut = (Button) findViewById(R.id.AttendanceOut);
        dashboard = findViewById(R.id.dashboard);
        tv_datashow = findViewById(R.id.tv_datashow);
    }


    /**
     * Great-circle distance by the spherical law of cosines; the unit "K" returns kilometres, "N"
     * nautical miles, and any other value statute miles.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // The angle in degrees times 60 gives nautical miles of arc, and times 1.1515 gives
        // statute miles; for 0.001 degrees that is 0.06909 miles, and with the 1.609344 factor
        // below 0.1112 km.
        dist = dist * 60 * 1.1515;
        if (unit.equals("K")) {
            dist = dist * 1.609344;
        } else if (unit.equals("N")) {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    /* :: This function converts decimal degrees to radians             : */
    /* :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::: */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /* :: This function converts radians to decimal degrees             : */
    /* :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::: */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Restarts updates stopped in onPause, then checks developer options, enabled location
     * providers and the automatic time setting each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        }
        try {
            IsDeveloperModeIsOn();
            // With both GPS and network providers off, the settings prompt appears; it is checked
            // again each time the screen resumes.
            if (!canGetLocation()) {
                showSettingsAlert();
            }

            try {
                // With manual time the action view stays as it is and a dialog points to the date
                // settings; with automatic time the attendance view is shown.
                if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(MapRadiusActivity.this);
                    pDialog.changeAlertType(3);
                    pDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                if (pDialog != null && pDialog.isShowing()) {
                                    pDialog.dismissWithAnimation();
                                }
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);

                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    });
                    pDialog.show();
                } else {
                    ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception d) {
            d.getMessage();
        }

    }

    /**
     * A non-zero development-settings value shows a dialog that cannot be cancelled and whose only
     * button opens the developer settings; onResume shows it again while the setting stays on.
     */
    private void IsDeveloperModeIsOn() {
        if (Settings.Secure.getInt(this.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MapRadiusActivity.this);
            builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
            builder.setCancelable(false);
            builder.setPositiveButton(" Turn Off ", (dialog, which) -> {
                if (dialog != null)
                    dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            });
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
            // The button colour can be set only after show(), because the dialog's buttons exist
            // only once it is shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
        }

    }

    /**
     * A prompt that cannot be cancelled, whose OK opens the location source settings; it does not
     * close this screen.
     */
    public void showSettingsAlert() {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MapRadiusActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location");
        alertDialog
                .setPositiveButton(getResources().getString(R.string.ok_new),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        });
        alertDialog.show();

    }

    /**
     * Returns true when either the GPS or the network provider is enabled; a provider whose check
     * throws counts as disabled.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            assert lm != null;
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            assert lm != null;
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!gps_enabled && !network_enabled) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Stops the updates and removes the circle and marker before the activity is torn down, so the
     * callback cannot draw on a map that is going away.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        // Clear previous circle if exists
        if (currentCircle != null) {
            currentCircle.remove();
            currentCircle = null;
        }
        // Clear previous marker if exists
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
            currentLocationMarker = null;
        }
        super.onDestroy();
    }

    ////////////////////// For Checking total Data Uploading //////////////////////////////////////
    @SuppressLint("StaticFieldLeak")
    public class threadPhotoUploadingAbsentAttendance extends AsyncTask<Void, Long, Boolean> {
        /**
         * The activity that started the task; dialogs, toasts and SavingDataForAbsentReason all
         * run against it in onPostExecute.
         */
        MapRadiusActivity context;
        SweetAlertDialog progressDialog;
        boolean isFileTransFerred = false;
        tbl_Attendance tblAttendance;
        String pathInString;

        /**
         * Holds the record whose photo list will be uploaded and the upload endpoint returned by
         * the server.
         */
        public threadPhotoUploadingAbsentAttendance(MapRadiusActivity context, tbl_Attendance tblAttendance, String pathInString) {
            this.context = context;
            this.tblAttendance = tblAttendance;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // A progress dialog that cannot be cancelled stays up for the whole upload and is
            // dismissed in onPostExecute.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... param) {
            // Uploads each attachment from offset 0 into the Absent_Doc folder of its adder id;
            // the result is the outcome of the last attempt, so the first failure stops the loop
            // and returns false.
            if (tblAttendance.getObjPhoto() != null && tblAttendance.getObjPhoto().size() > 0) {
                for (int i = 0; i < tblAttendance.getObjPhoto().size(); i++) {
                    isFileTransFerred = Boolean.valueOf(sendFileResumable(pathInString, tblAttendance.getObjPhoto().get(i).getAttPhoto_Filenmae().trim(), 0, tblAttendance.getObjPhoto().get(i).getAttPhoto_IsAddedBy(), "Absent_Doc/" + tblAttendance.getObjPhoto().get(i).getAttPhoto_IsAddedBy(),
                            tblAttendance.getObjPhoto().get(i).getAttPhoto_Path().trim()));
                    if (isFileTransFerred) {
                        // After a successful transfer the photo's path becomes the server file
                        // URL, built from CallWebApi.server's base, the adder id and the file
                        // name, so the record posted next points to the uploaded copy.
                        String fileUrl = CallWebApi.server("https://files.example/Upload/Absent_Doc/") + tblAttendance.getObjPhoto().get(i).getAttPhoto_IsAddedBy() +
                                "/" + tblAttendance.getObjPhoto().get(i).getAttPhoto_Filenmae();
                        tblAttendance.getObjPhoto().get(i).setAttPhoto_Path(fileUrl);

                        Log.i("Debug", "File Transferred Succesfully");
                    } else {
                        break;
                    }
                }
            }
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
            }
            if (result) {
                Toast.makeText(context, "Upload Successfully..", Toast.LENGTH_SHORT).show();
                SavingDataForAbsentReason(tblAttendance);
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MapRadiusActivity.this);
                builder.setMessage("आपकी इंटरनेट नेटवर्क फ़्रीक्वेंसी कम है, इसलिए आपकी फ़ोटो अपलोड नहीं हो पा रही है, कृपया अपनी उचित इंटरनेट कनेक्टिविटी की जाँच करें ?");
                builder.setCancelable(false);
                builder.setPositiveButton(MapRadiusActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openDashboardAndFinish();
                    }
                });
                builder.show();
            }
        }
    }

    /** Opens the dashboard and closes this screen once the absence upload has ended. */
    private void openDashboardAndFinish() {
        Intent intent = new Intent(MapRadiusActivity.this, DashBoardPRDActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    ///////////////// For Absent Reason Data Save
    private void SavingFileUploadingDataForAttendance(tbl_Attendance tblAttendance) {

        // These are shared static fields, so assigning them here changes the base address for
        // every later CallWebApi user; they are set before the Retrofit service is created.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.urlForFile + "api/";
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        // The first call only asks the server for the upload endpoint; the file transfer and the
        // record post follow only if it returns a non-empty string.
        apiService.doGetImagePathFromServer().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if ((response.code() == 200) && (response.body() != null)) {

                    Object object = response.body();
                    // A non-empty body is cast to String and used as the endpoint; an attachment
                    // starts the upload task, and no attachment posts the record directly.
                    if (!object.equals("")) {
                        String pathInString = (String) object;
                        if (tblAttendance.getObjPhoto() != null && !tblAttendance.getObjPhoto().isEmpty()) {
                            threadPhotoUploadingAbsentAttendance threadPhotoUploadingAbsentAttendance = new threadPhotoUploadingAbsentAttendance(MapRadiusActivity.this, tblAttendance, pathInString);
                            threadPhotoUploadingAbsentAttendance.execute();
                        } else {
                            SavingDataForAbsentReason(tblAttendance);
                        }
                        // Returning here keeps the dashboard from opening while the upload or the
                        // post is still running; those paths open it when they end.
                        return;
                    }
                } else {
                    Toast.makeText(MapRadiusActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
                // Reached on a non-200 reply, an empty body or an empty string, so every outcome
                // of this request ends on the dashboard.
                openDashboardAndFinish();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                openDashboardAndFinish();
            }
        });
    }

    /**
     * Posts the absence record with the stored access token, then on "Success" marks the local row
     * and the employee's morning or evening flag; every reply or failure closes the progress
     * dialog and opens the dashboard.
     */
    private void SavingDataForAbsentReason(tbl_Attendance tblAttendance) {

        //progress dialog
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        //get stored preferences
        SharedPreferences sharedPreferencesdeviceId = getSharedPreferences("DeviceID",
                Context.MODE_PRIVATE);
        // Device id and access token come from the DeviceID preferences; a missing token is sent
        // as an empty string.
        String deviceId = sharedPreferencesdeviceId.getString("DeviceID", "0");
        String token = sharedPreferencesdeviceId.getString("AccessToken", "");

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.urlForFile + "api/";
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        apiService.gettingToSaveAttendanceDetails(token, tblAttendance).enqueue(new Callback<List<tbl_Attendance>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {

                // Only a 200 reply with at least one row is read; the first row's ResultString
                // decides the outcome.
                if ((response.code() == 200) && (response.body() != null) && (response.body().size() > 0)) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    List<tbl_Attendance> list = response.body();

                    if ((list.get(0).getResultString() != null) && ((list.get(0).getResultString()).equalsIgnoreCase("Success"))) {
                        Toast.makeText(context, getResources().getString(R.string.attendence_sucessfull), Toast.LENGTH_SHORT).show();
                        DataSources dataSources2 = new DataSources(MapRadiusActivity.this);
                        dataSources2.open();

                        // The returned CommonId identifies the local row to update; the extra
                        // toast appears only when at least one row changed.
                        if (list.get(0).getCommonId() != null && dataSources2.update_tbl_AttendanceDetails(list.get(0).getCommonId()) > 0) {
                            Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                        }

                        // From the person list, the employee row named by mCommonId gets its
                        // morning or evening flag according to the AttendanceType held by this
                        // screen.
                        if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {
                            /// If the mCommonId is null than do not update
                            if (mCommonId != null && AttendanceType != null) {
                                if (AttendanceType.equalsIgnoreCase("M")) {
                                    if (dataSources2.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(mCommonId) > 0) {
                                        Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (AttendanceType.equalsIgnoreCase("E")) {
                                    if (dataSources2.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(mCommonId) > 0) {
                                        Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        } else {
                            /// If the PersonCommonId is null than do not update
                            if (list != null && (list.get(0).getPersonCommonId() != null) && ((list.get(0).getAttendance_AttendanceType() != null && list.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) ? (dataSources2.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(list.get(0).getPersonCommonId()) > 0) : ((list.get(0).getAttendance_AttendanceType() != null && list.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) ? (dataSources2.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(list.get(0).getPersonCommonId()) > 0) : false))) {
                                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }

                        }

                        dataSources2.close();
                    } else if ((list.get(0).getResultString() != null) && (list.get(0).getResultString()).equalsIgnoreCase("Fail Due to LatLong")) {
                        Toast.makeText(context, "उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS On करें और पुनः प्रयास करें.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MapRadiusActivity.this, list.get(0).getResultString() + " : " + getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.not_save_data1) + " : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                // Every server outcome, success or not, ends on the dashboard.
                openDashboardAndFinish();
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                t.getMessage();
                if (pd != null && pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(MapRadiusActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                openDashboardAndFinish();
            }
        });
    }

    /**
     * Sends the file to the endpoint in 1 MB POST requests and then one request for the remainder,
     * with the name, user, folder, byte count and a resume flag in headers; any non-200 reply or
     * I/O error returns false.
     */
    private boolean sendFileResumable(String attachmentUrl, String attachmentName, long lastOffSet, String UserName, String FileSavingPath, String mFilePath) {
        long totalBytesWritten = lastOffSet;
        int NumberBytesAvailable = 0;
        FileInputStream fileInputStream = null;
        long TotalFileLength = 0;
        int oneMB = 1024 * 1024;
        int chunks = 0;
        try {
            // Names containing ".pdf" are opened only if the file exists; other names are opened
            // directly, and a missing file then throws and returns false.
            if (attachmentName != null && attachmentName.contains(".pdf")) {
                File pdfFile = new File(mFilePath);
                if (pdfFile.exists()) {
                    fileInputStream = new FileInputStream(pdfFile);
                    // For a local file, available() gives the remaining byte count, taken here as
                    // the total length.
                    TotalFileLength = fileInputStream.available();
                    Log.d("FILE_SUCCESS", "File size = " + TotalFileLength);
                } else {
                    Log.e("FILE_ERROR", "File does not exist: " + mFilePath);
                    fileInputStream = null;
                }
            } else {
                fileInputStream = new FileInputStream(mFilePath);
                TotalFileLength = fileInputStream.available();
            }
        } catch (IOException e) {
            e.getMessage();
            try {
                if (fileInputStream != null) fileInputStream.close();
            } catch (IOException ex) {
                ex.getMessage();
            }
            return false;
        }
        try {
            if (fileInputStream != null) {
                // Skips to the resume offset, then splits what is left: 2,621,440 bytes (2.5 MB)
                // gives 2 full chunks and a remainder of 524,288 bytes.
                fileInputStream.skip(lastOffSet);
                NumberBytesAvailable = fileInputStream.available();
            } else {
                NumberBytesAvailable = 0;
            }
            chunks = NumberBytesAvailable / oneMB;
            NumberBytesAvailable = NumberBytesAvailable - (oneMB * chunks);
        } catch (IOException e) {
            e.getMessage();
            try {
                fileInputStream.close();
            } catch (IOException ex) {
                ex.getMessage();
            }
            return false;
        }
        try {
            int i = 0;
            long length = 0;
            // Full 1 MB chunks first
            while (i < chunks) {
                HttpURLConnection httpUrlConnection = null;
                URL url = new URL(attachmentUrl);
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UserName);
                httpUrlConnection.setRequestProperty("FileName", attachmentName);
                httpUrlConnection.setRequestProperty("FileFor", FileSavingPath);
                httpUrlConnection.setRequestProperty("Available", String.valueOf(oneMB));
                // Resume is "true" for every request after the first, or for all of them when
                // starting from a non-zero offset, so the server can append instead of starting a
                // new file.
                if (i > 0 || lastOffSet > 0) //  Resume
                {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));
                }
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.connect();
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buffer = new byte[oneMB];
                int bytesRead = 0;
                // Each read asks only for what the chunk still needs; when the count reaches 1 MB
                // the stream is flushed, length goes back to 0 and the loop moves on to the next
                // request.
                while ((bytesRead = fileInputStream.read(buffer, 0, (int) (oneMB - length))) != -1) {
                    length += bytesRead;
                    totalBytesWritten += bytesRead;
                    bufferedOutputStream.write(buffer, 0, bytesRead);
                    if (length == oneMB) {
                        bufferedOutputStream.flush();
                        length = 0;
                        break;
                    }

                }
                bufferedOutputStream.close();
                // A non-200 reply for any full chunk ends the upload with false; later chunks are
                // not sent.
                if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    httpUrlConnection.disconnect();
                } else {
                    httpUrlConnection.disconnect();
                    return false;
                }
                i++;
            }
            // Remaining bytes of the last partial chunk
            if (NumberBytesAvailable > 0) {
                HttpURLConnection httpUrlConnection = null;
                URL url = new URL(attachmentUrl);
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UserName);
                httpUrlConnection.setRequestProperty("FileName", attachmentName);
                httpUrlConnection.setRequestProperty("FileFor", FileSavingPath);
                httpUrlConnection.setRequestProperty("Available", String.valueOf(NumberBytesAvailable));
                if (chunks > 0) //  Resume
                {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));
                }
                // Fixed-length streaming announces exactly the remainder's byte count, which the
                // Available header also carries.
                httpUrlConnection.setFixedLengthStreamingMode(NumberBytesAvailable);
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.connect();
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                // The buffer is exactly the remainder's size, so one read normally fills it and
                // the loop stops once sentLength reaches it.
                byte[] buffer = new byte[NumberBytesAvailable];
                int bytesRead = 0;
                long sentLength = 0;
                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    sentLength += bytesRead;
                    bufferedOutputStream.write(buffer, 0, bytesRead);
                    if (sentLength == NumberBytesAvailable) {
                        bufferedOutputStream.flush();
                        break;
                    }
                }
                bufferedOutputStream.close();
                if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    httpUrlConnection.disconnect();
                    return true;
                }
                // On a failed final request, the server's Exception header is logged before
                // returning false.
                String mException = httpUrlConnection.getHeaderField("Exception");
                Log.i("DEBUG", "Excetion while uploading file : " + mException);
                httpUrlConnection.disconnect();
                return false;
            }
            // With no remainder, success means every byte after the offset was written: an exact 2
            // MB file sent as two full chunks returns true, and an empty file sends nothing and
            // returns true.
            return totalBytesWritten == TotalFileLength;
        } catch (MalformedURLException e) {
            e.getMessage();
            return false;
        } catch (IOException e) {
            e.getMessage();
            return false;
        } finally {
            try {
                // The file stream is closed on every exit path from the transfer, including an
                // early false return.
                if (fileInputStream != null) fileInputStream.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }
}

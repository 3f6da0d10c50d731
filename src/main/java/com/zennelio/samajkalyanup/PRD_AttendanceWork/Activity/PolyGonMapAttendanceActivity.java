/*
 * Runs the map screen where a worker or supervisor marks attendance by standing inside a stored
 * boundary polygon, or files an absence with an optional PDF. onCreate reads intent extras and
 * local tables to decide whether the single punch button offers punch-in or punch-out, or is
 * hidden. The permission check then builds the location request, registers the callback and loads
 * the map. Each location update in CheckLocation stores the position and tests it against the
 * polygon; the first update inside launches face capture. The absence path saves a local record,
 * uploads the attachment, posts the record with Retrofit and returns to the dashboard.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.Manifest;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.maps.android.PolyUtil;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.DetectorActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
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
import java.util.Collections;
import java.util.Comparator;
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
 * State is shared between the lifecycle callbacks, the location callback, the dialogs and the
 * network callbacks through the fields below. All of them run on the main thread except the
 * AsyncTask's background upload. Every screen this activity launches for capture, profile or
 * dashboard is started with finish(), so there is at most one pass through a capture decision per
 * instance.
 */
public class PolyGonMapAttendanceActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Request code for the PDF picker opened from the absence dialog. onActivityResult acts only
     * on a result carrying this code with RESULT_OK and a non-null data Uri; any other result is
     * ignored and the dialog stays as it was.
     */
    public static final int SELECT_DOC = 1;
    private Button dashboard, AttendanceIn, AttendanceOut;
    private Bundle bundle;
    /**
     * Values copied from intent extras in onCreate and forwarded unchanged into the extras of the
     * capture and profile screens. AttendanceType holds "M" for morning or "E" for evening.
     * forStaff equal to "forStaff" selects the staff flow, and "FromPersonList" in forwhat marks
     * attendance taken for another person chosen from the list.
     */
    private String mPerticularEmpMob, mPerticularPersonId, AttendanceType = "", forwhat, mCommonId, IsManualAttendanceId, mDesignationId,
            forStaff = "", SelectedPanchayatID = "", Forwhat;
    private Context context = this;
    /**
     * Holds the result of the most recent today's-attendance query. onCreate and markIn assign it
     * and then copy it into their own local lists, and only those local lists decide the button
     * state.
     */
    private List<tbl_Attendance> list;
    /**
     * Profile photo rows for the person being marked, reloaded on every tap of the punch button.
     * An empty or null list for the logged-in user means no face profile exists yet, which sends
     * the tap to the create-profile prompt.
     */
    List<tbl_ProfilePhoto> profilePhotoListEmbBytes = new ArrayList<>();
    /**
     * mFilePath is set by onActivityResult to the app-local copy of the picked PDF and is not
     * cleared afterwards. distanceMain is passed to the capture screens as the PLocation_Distance
     * extra.
     */
    String distanceMain = "", mFilePath = "";
    /**
     * Panchayat point taken from the first verified location row. It is kept only when the
     * latitude is not blank and neither coordinate is "0.0"; otherwise it stays empty.
     */
    private String Panchayatlattitude = "", Panchayatlongitude = "";
    /**
     * String flag holding "true" or "false", written by CheckLocation from the polygon test. The
     * capture paths read it, and only its change from "false" to "true" triggers the automatic
     * capture launch.
     */
    private String isAttendanceAllow = "false";
    private User Sa05details;
    private String UserLoginPersonName = "", UserDesigName = "";
    /**
     * Spinner entries for the absence dialog: index 0 is the select placeholder and index i+1
     * holds the i-th reason text from the table.
     */
    private String[] arrAbsentReason;
    private String TodayDate, disName, BlockName, GrampanchayatName;
    /**
     * Views of the absence dialog kept as fields because onActivityResult, which runs after the
     * dialog opened the picker, must add the chosen file row to pdfContainer and hide
     * addPdfButton.
     */
    AppCompatButton addPdfButton;
    private LinearLayout pdfContainer;
    /**
     * Returns true on API level 29 (Q) and above. Every launch branch uses it to choose between
     * the newer capture or profile screens and DetectorActivity or ProfileCreationActivity.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    private LinearLayout ll_forRefreshSimLocation, ll_forSimRefreshMainView, ll_TakeAttendaceMainView;
    /**
     * Location request, callback and client are built once by onConnected and
     * receiveLocationCallBack, then reused by onMapReady and onResume to register updates again;
     * onPause removes the callback.
     */
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    private TextView tv_datashow, tv_ForMatchSimDistance, tv_toadayAttendence;
    /**
     * Latest coordinates from CheckLocation. Both are null until the first update arrives, which
     * is why the punch path checks for null as well as for 0.0.
     */
    private Double currentLat, currentLong;
    /**
     * Only one marker for the user is kept on the map: each update removes this one before adding
     * the marker for the new position.
     */
    private Marker currentLocationMarker;
    /**
     * Accuracy in metres of the latest update, copied from the location result in CheckLocation.
     */
    private float accuracymain = 0;

    private GoogleMap mMap;
    /**
     * Attachments for the absence being filed. It is replaced by a new empty list each time the
     * absence dialog opens, filled by onActivityResult and cleared when the file row is removed.
     */
    private List<tbl_AttendancePhoto> mImageList = new ArrayList<>();
    ProgressDialog progressBar;
    /**
     * Loaded on each punch tap from the local table. A value "1" in its match flag lets the
     * non-staff flow start capture without the polygon condition.
     */
    AttendanceMatchOrNot attendanceMatchOrNot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poly_gon_map_attendance);
        try {
            // The inset handling below runs only on API level 34 and up; older levels keep the
            // layout's own padding. A missing theme resource is caught and only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Set proper background considering navigation bar
                final TypedValue value = new TypedValue();
                // The top padding equals the theme's action bar height in pixels. If the attribute
                // can't be resolved, no top padding is set at all.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    // Get the actionbar height
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(value.resourceId, attribute);
                    int actionBarSize = array.getDimensionPixelSize(0, -1);
                    // A TypedArray must be recycled after use so its styled attribute storage can
                    // be reused by the system.
                    array.recycle();

                    LinearLayoutCompat root = findViewById(R.id.rootLayout);
                    root.setPadding(0, actionBarSize, 0, 0);
                }

                // Keep the bottom portion of the layout above the navigation bar
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    // Bottom padding follows the system window inset so the buttons stay above the
                    // navigation bar. The insets are consumed so child views don't apply them a
                    // second time.
                    int bottom = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound before the branches below, which change the button text, tint and
        // visibility.
        FindViewByIds();

        // Bundle.getString returns null for a missing key, so a bundle without some extras sets
        // those fields to null, and AttendanceType, forStaff and SelectedPanchayatID lose their
        // empty-string defaults.
        bundle = getIntent().getExtras();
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
        // If camera and fine location are already granted, this starts the location chain right
        // away. Otherwise the same chain runs from onRequestPermissionsResult once the user grants
        // both.
        isPermissionGranted();

        // Back presses go through onBackPressedNew so the screen opens the right parent screen
        // instead of simply finishing.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        /** For Getting Panchayat Location **/
        DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
        // This DataSources stays open through most of onCreate and is closed near its end. The
        // extra sources opened in the branches below are opened and closed on their own.
        dataSources.open();
        List<tbl_PanchayatLocation> tbl_panchayatLocations = dataSources.getListOf_tbl_PanchayatLocationIsVerified();
        dataSources.get_tbl_EyeBlinkAndandDetection().getMapDistance();
        // Only the first verified row is read. A blank latitude or a "0.0" coordinate leaves the
        // panchayat point empty.
        if (tbl_panchayatLocations != null && !tbl_panchayatLocations.isEmpty()) {
            if (tbl_panchayatLocations.get(0).getPLocation_Lattitude() != null && tbl_panchayatLocations.get(0).getPLocation_Longitude() != null) {
                if (!tbl_panchayatLocations.get(0).getPLocation_Lattitude().equalsIgnoreCase("")
                        && !tbl_panchayatLocations.get(0).getPLocation_Lattitude().equalsIgnoreCase("0.0") && !tbl_panchayatLocations.get(0).getPLocation_Longitude().equalsIgnoreCase("0.0")) {
                    Panchayatlattitude = tbl_panchayatLocations.get(0).getPLocation_Lattitude();
                    Panchayatlongitude = tbl_panchayatLocations.get(0).getPLocation_Longitude();
                }
            }
        }
        /** For Getting Panchayat ID **/
        if (GlobalData.mEvngOldGP_Id != null && !GlobalData.mEvngOldGP_Id.equalsIgnoreCase("")) {
            SelectedPanchayatID = GlobalData.mEvngOldGP_Id;
        } else {
            DataSources dataSources1 = new DataSources(PolyGonMapAttendanceActivity.this);
            dataSources1.open();
            Sa05details = dataSources1.getSA05Details();
            G06_GramPanchayat panchayatIsSelectedByten = dataSources1.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            dataSources1.close();
            if (Sa05details != null) {
                if (Sa05details.getPost_Id() == 10) {
                    if (SelectedPanchayatID == null) {
                        if (panchayatIsSelectedByten.getPanchayat_Id() != null) {
                            SelectedPanchayatID = panchayatIsSelectedByten.getPanchayat_Id();
                        }
                    }
                }
            }
        }
        // The spinner stays up until CheckLocation receives the first location result, or until
        // the user cancels it, since it is cancelable.
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait Map is Loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(true);
        progressBar.show();


        // Staff flow: only the punch button is shown, and the morning or evening type comes from
        // the clock in the Asia/Kolkata zone, not from stored records.
        if (forStaff != null && !forStaff.equalsIgnoreCase("") && forStaff.equalsIgnoreCase("forStaff")) {
            AttendanceOut.setVisibility(View.GONE);

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentTime = simpleDateFormat.format(calendar.getTime());
            if (currentTime == null || currentTime.equalsIgnoreCase("")) {
                currentTime = simpleDateFormat.format(calendar.getTime());
            }
            // Before 12:00 counts as morning attendance, from 12:00 on as evening attendance
            String timeToCheck = "12:00";
            // Both times are parsed with the same "HH:mm" formatter, so they fall on the same base
            // day and the difference is purely minutes from noon. At 09:30 it is −150 minutes and
            // the type is M; at 12:00 exactly it is 0, so the type is E and the button turns blue
            // with the punch-out label.
            Date currentTimeM = null;
            try {
                currentTimeM = simpleDateFormat.parse(timeToCheck);
                Date myTiming = simpleDateFormat.parse(currentTime);
                long difference = myTiming.getTime() - currentTimeM.getTime();
                String st = "" + difference / (1000 * 60);
                int remainingTime = Integer.parseInt(st);
                if (remainingTime < 0) {
                    AttendanceType = "M";
                    AttendanceIn.setText(getResources().getString(R.string.punchin_prd));
                } else {
                    AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                    AttendanceType = "E";
                    AttendanceIn.setText(getResources().getString(R.string.punchout_prd));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            AttendanceOut.setVisibility(View.VISIBLE);
            // For Getting User Attendance Details Morning or Evening Data..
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

            // With no designation extra, the login user's designation id is used, turned into a
            // string.
            if (mDesignationId == null) {
                mDesignationId = "" + Sa05details.getDesignation_Id();
            }

            // TodayDate uses ddMMyyyy, while stored records may carry either that form or
            // dd/MM/yyyy, so the lookups below accept both forms as today.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy", new Locale("en"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            TodayDate = simpleDateFormat.format(new Date());


            // A post 10 user's button state is built per panchayat by markIn, and AttendanceOut
            // stays hidden for them.
            if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                AttendanceOut.setVisibility(View.GONE);
                markIn(SelectedPanchayatID);
            } else {
                AttendanceOut.setVisibility(View.VISIBLE);
                List<String> Attlist = new ArrayList<>();
                List<tbl_Attendance> list = new ArrayList<>();
                // Marking for a particular person: the master rows for that person are scanned,
                // and each row dated today in either date form adds that person's list for the
                // day.
                if (mPerticularPersonId != null) {
                    List<tbl_Attendance> attendanceListIndivisul = dataSources.getSweeperAttendanceListForMaster(mPerticularPersonId);
                    if (attendanceListIndivisul != null && attendanceListIndivisul.size() > 0) {

                        // Each matching master row appends the whole day list again, so the count
                        // grows with the number of matching rows; only the cases 0, 1, and 2 or
                        // more are used below.
                        for (int i = 0; i < attendanceListIndivisul.size(); i++) {
                            if (attendanceListIndivisul.get(i).getAttendance_AddedOn() != null) {
                                String dateNew = attendanceListIndivisul.get(i).getAttendance_AddedOn();
                                if (dateNew != null && dateNew.equalsIgnoreCase(TodayDate)) {
                                    this.list = dataSources.getTodayListofAttendence(dateNew, attendanceListIndivisul.get(i).getAttendance_PersonID());
                                    list.addAll(this.list);
                                } else {
                                    SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                                    simpleDateFormatOld.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                                    String TodayDateOld = simpleDateFormatOld.format(new Date());
                                    if (dateNew != null && dateNew.equalsIgnoreCase(TodayDateOld)) {
                                        this.list = dataSources.getTodayListofAttendence(dateNew, attendanceListIndivisul.get(i).getAttendance_PersonID());
                                        list.addAll(this.list);
                                    }
                                }
                            }
                        }
                    } else {

                        // With no master rows, today's list is queried first with ddMMyyyy and
                        // then, only if that is empty, with dd/MM/yyyy.
                        this.list = dataSources.getTodayListofAttendence(TodayDate, mPerticularPersonId);
                        if (this.list == null || this.list.size() == 0) {
                            SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                            simpleDateFormatOld.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                            String TodayDateOld = simpleDateFormatOld.format(new Date());
                            String dateOld = TodayDateOld;

                            this.list = dataSources.getTodayListofAttendence(dateOld, mPerticularPersonId);
                            list.addAll(this.list);
                        } else {
                            list.addAll(this.list);
                        }
                    }

                    // Button state from the day's count: none gives punch-in; one with an absence
                    // reason other than empty or "0" hides both buttons and shows the done
                    // message; one without a reason gives the blue punch-out button; two or more
                    // hide the buttons.
                    if (list.size() == 0) {
                        AttendanceIn.setText(getResources().getString(R.string.punchin_prd));
                    } else if (list.size() == 1) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttendance_AbscentReason() != null && !list.get(i).getAttendance_AbscentReason().equalsIgnoreCase("") && !list.get(i).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
                                AttendanceIn.setVisibility(View.GONE);
                                AttendanceOut.setVisibility(View.GONE);
                                ll_forSimRefreshMainView.setVisibility(View.GONE);
                                tv_toadayAttendence.setVisibility(View.VISIBLE);
                            } else {
                                AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                                AttendanceIn.setText(getResources().getString(R.string.punchout_prd));
                            }
                        }
                    } else if (list.size() == 2 || list.size() > 2) {
                        AttendanceIn.setVisibility(View.GONE);
                        AttendanceOut.setVisibility(View.GONE);
                        ll_forSimRefreshMainView.setVisibility(View.GONE);
                        tv_toadayAttendence.setVisibility(View.VISIBLE);
                    }
                } else {

                    // The logged-in person's own attendance. A person id of 0 skips the lookup and
                    // leaves the buttons in their layout state.
                    DataSources sources = new DataSources(PolyGonMapAttendanceActivity.this);
                    sources.open();
                    User loginDetails = sources.getSA05Details();
                    if (loginDetails.getPerson_Id() != 0) {

                        List<tbl_Attendance> attendanceListIndivisul = null;
                        // Post ids 8 and 9 use the CTSW and SWCT queries; every other post uses
                        // the login-person queries. The same split is repeated when today's list
                        // is read below.
                        if (loginDetails.getPost_Id() != 0 && (loginDetails.getPost_Id() == 8 || loginDetails.getPost_Id() == 9)) {

                            attendanceListIndivisul = sources.getAttendanceListForMasterIndivisulPersonCTSW(String.valueOf(loginDetails.getPerson_Id()));
                        } else {

                            attendanceListIndivisul = sources.getSweeperAttendanceListForMasterIndivisulLoginPerson(String.valueOf(loginDetails.getPerson_Id()));
                        }

                        if (attendanceListIndivisul != null && !attendanceListIndivisul.isEmpty()) {

                            for (int i = 0; i < attendanceListIndivisul.size(); i++) {
                                if (attendanceListIndivisul.get(i).getAttendance_AddedOn() != null) {
                                    String dateNew = attendanceListIndivisul.get(i).getAttendance_AddedOn();
                                    if (dateNew != null && dateNew.equalsIgnoreCase(TodayDate)) {
                                        if (loginDetails.getPost_Id() != 0 && (loginDetails.getPost_Id() == 8 || loginDetails.getPost_Id() == 9)) {

                                            this.list = sources.getTodayListofAttendenceIndivisualPersonSWCT(dateNew, attendanceListIndivisul.get(i).getAttendance_PersonID());
                                        } else {
                                            this.list = sources.getTodayListofAttendenceIndivisualLoginPerson(dateNew, attendanceListIndivisul.get(i).getAttendance_PersonID());
                                        }
                                        list.addAll(this.list);
                                    } else {
                                        SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                                        simpleDateFormatOld.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                                        String TodayDateOld = simpleDateFormatOld.format(new Date());
                                        if (dateNew != null && dateNew.equalsIgnoreCase(TodayDateOld)) {
                                            if (loginDetails.getPost_Id() != 0 && (loginDetails.getPost_Id() == 8 || loginDetails.getPost_Id() == 9)) {
                                                this.list = sources.getTodayListofAttendenceIndivisualPersonSWCT(dateNew, attendanceListIndivisul.get(i).getAttendance_PersonID());

                                            } else {
                                                this.list = sources.getTodayListofAttendenceIndivisualLoginPerson(dateNew, attendanceListIndivisul.get(i).getAttendance_PersonID());
                                            }
                                            list.addAll(this.list);
                                        }
                                    }
                                }

                            }
                        } else {

                            // With no master rows, the fallback always uses the login-person
                            // query, whatever the post id, again trying ddMMyyyy before
                            // dd/MM/yyyy.
                            this.list = sources.getTodayListofAttendenceIndivisualLoginPerson(TodayDate, String.valueOf(loginDetails.getPerson_Id()));
                            if (this.list == null || this.list.isEmpty()) {
                                SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                                simpleDateFormatOld.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                                String TodayDateOld = simpleDateFormatOld.format(new Date());
                                String dateOld = TodayDateOld;

                                this.list = sources.getTodayListofAttendenceIndivisualLoginPerson(dateOld, String.valueOf(loginDetails.getPerson_Id()));
                                list.addAll(this.list);
                            } else {
                                list.addAll(this.list);
                            }
                        }

                        if (list.size() == 0) {
                            AttendanceIn.setText(getResources().getString(R.string.punchin_prd));
                        } else if (list.size() == 1) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getAttendance_AbscentReason() != null && !list.get(i).getAttendance_AbscentReason().equalsIgnoreCase("") && !list.get(i).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
                                    AttendanceIn.setVisibility(View.GONE);
                                    AttendanceOut.setVisibility(View.GONE);
                                    ll_forSimRefreshMainView.setVisibility(View.GONE);
                                    tv_toadayAttendence.setVisibility(View.VISIBLE);
                                } else {
                                    AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                                    AttendanceIn.setText(getResources().getString(R.string.punchout_prd));
                                }
                            }
                        } else if (list.size() == 2 || list.size() > 2) {
                            AttendanceIn.setVisibility(View.GONE);
                            AttendanceOut.setVisibility(View.GONE);
                            ll_forSimRefreshMainView.setVisibility(View.GONE);
                            tv_toadayAttendence.setVisibility(View.VISIBLE);
                        }
                    }
                    sources.close();
                }
            }
        }
        dataSources.close();

        // Listeners are attached last so every button already carries its final label; the punch
        // logic later reads that label to choose M or E.
        getOnClickListener();
    }

    // Mark the employee in (attendance IN) using the provided Panchayat ID.
    // - Fetch today's (or recent) attendance records for the given panchayat
    // - Update the single button state: empty => Punch IN, one active record => Punch OUT
    // - If two or more records exist, hide the buttons and show attendance message
    private void markIn(String panchayatId) {
        List<tbl_Attendance> list = new ArrayList<>();

        DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
        dataSources.open();

        User loginDetails = dataSources.getSA05Details();

        // Rows are filtered by both the login person and the given panchayat, so the button state
        // is kept separately for each panchayat.
        List<tbl_Attendance> attendanceListIndivisul =
                dataSources.getSweeperAttendanceListIndivisulPanchayatSachiv("" + loginDetails.getPerson_Id(), panchayatId);
        if (attendanceListIndivisul != null && !attendanceListIndivisul.isEmpty()) {
            for (int i = 0; i < attendanceListIndivisul.size(); i++) {
                if (attendanceListIndivisul.get(i).getAttendance_AddedOn() != null) {
                    String dateNew = attendanceListIndivisul.get(i).getAttendance_AddedOn();
                    if (dateNew != null && dateNew.equalsIgnoreCase(TodayDate)) {
                        this.list = dataSources.getTodayListofAttendenceIndivisualLoginPersonSachiv(
                                dateNew,
                                attendanceListIndivisul.get(i).getAttendance_PersonID(),
                                panchayatId
                        );
                        list.addAll(this.list);
                    } else {
                        SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        simpleDateFormatOld.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String TodayDateOld = simpleDateFormatOld.format(new Date());
                        if (dateNew != null && dateNew.equalsIgnoreCase(TodayDateOld)) {
                            this.list = dataSources.getTodayListofAttendenceIndivisualLoginPersonSachiv(
                                    dateNew,
                                    attendanceListIndivisul.get(i).getAttendance_PersonID(),
                                    panchayatId
                            );
                            list.addAll(this.list);
                        }
                    }
                }
            }
        } else {
            // Without master rows the day list is queried directly, first with ddMMyyyy and then
            // with dd/MM/yyyy only if the first query finds nothing.
            this.list = dataSources.getTodayListofAttendenceIndivisualLoginPersonSachiv(
                    TodayDate,
                    String.valueOf(loginDetails.getPerson_Id()),
                    panchayatId
            );
            if (this.list == null || this.list.isEmpty()) {
                SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                simpleDateFormatOld.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                String TodayDateOld = simpleDateFormatOld.format(new Date());
                String dateOld = TodayDateOld;
                this.list = dataSources.getTodayListofAttendenceIndivisualLoginPersonSachiv(
                        dateOld,
                        String.valueOf(loginDetails.getPerson_Id()),
                        panchayatId
                );
                list.addAll(this.list);
            } else {
                list.addAll(this.list);
            }
        }

        // Single button: 0 => Punch IN, 1 (active) => Punch OUT, else hide and show message
        if (list.size() == 0) {
            AttendanceIn.setText(getResources().getString(R.string.punchin_prd));
            // An empty or null type is filled in here, but a type passed in the extras is kept:
            // with no records it defaults to M, and with one active record it defaults to E.
            if (AttendanceType == null || AttendanceType.equalsIgnoreCase("")) {
                AttendanceType = "M";
            }
        } else if (list.size() == 1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAttendance_AbscentReason() != null &&
                        !list.get(i).getAttendance_AbscentReason().equalsIgnoreCase("") &&
                        !list.get(i).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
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
        } else if (list.size() == 2 || list.size() > 2) {
            // Assume both IN and OUT are done: hide buttons
            AttendanceIn.setVisibility(View.GONE);
            AttendanceOut.setVisibility(View.GONE);
            ll_forSimRefreshMainView.setVisibility(View.GONE);
            tv_toadayAttendence.setVisibility(View.VISIBLE);
        }

        dataSources.close();
        Log.d("ATTENDANCE", "In from Panchayat: " + panchayatId);
    }

    /**
     * From the person list the screen returns to that list. A post 10 user goes to the panchayat
     * selection screen with Forwhat, and anyone else, or a missing login record, goes to the
     * dashboard; the new-task and clear-task flags make the target the only screen in its task.
     */
    private void onBackPressedNew() {
        if (forwhat != null && !forwhat.equalsIgnoreCase("") && forwhat.equalsIgnoreCase("FromPersonList")) {
            startActivity(new Intent(PolyGonMapAttendanceActivity.this, PersonsListForAttendanceActivity.class));
            finish();
        } else {
            /** For Getting User Details From Data base **/
            DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            dataSources.close();
            if (Sa05details != null) {
                if (Sa05details.getPost_Id() == 10) {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, GPSelectedBySachivActivity.class);
                    intent.putExtra("Forwhat", Forwhat);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DashBoardPRDActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

        }
    }

    /**
     * Called through getMapAsync from loadMap. With fine location granted it turns on the
     * my-location layer, draws the boundary and registers updates again; without it, it asks for
     * the permission under request code 1001.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
            // Updates need all three location objects, which exist once receiveLocationCallBack
            // has run.
            if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }

    /**
     * Draws the stored boundary on the map and moves the camera to it. It also refreshes the
     * panchayat point using the same blank and "0.0" rules as onCreate, here trimming the strings
     * first.
     */
    private void showlocation() {
        DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
        dataSources.open();
        List<tbl_PanchayatLocation> tbl_panchayatLocations = dataSources.getListOf_tbl_PanchayatLocationIsVerified();
        List<tbl_PolygonLatLogAndOrderIdDetails> tbl_polygonLatLogAndOrderIdDetails = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails();

        dataSources.close();
        if (tbl_panchayatLocations != null && !tbl_panchayatLocations.isEmpty()) {
            String lat = tbl_panchayatLocations.get(0).getPLocation_Lattitude();
            String lng = tbl_panchayatLocations.get(0).getPLocation_Longitude();
            if (lat != null && lng != null && !lat.trim().isEmpty() && !lng.trim().isEmpty()) {
                if (!lat.equals("0.0") && !lng.equals("0.0")) {
                    Panchayatlattitude = lat;
                    Panchayatlongitude = lng;
                }
            }
        }
        if (tbl_polygonLatLogAndOrderIdDetails != null && !tbl_polygonLatLogAndOrderIdDetails.isEmpty()) {
            // Step 1: Sort by orderId as integer
            Collections.sort(tbl_polygonLatLogAndOrderIdDetails, new Comparator<tbl_PolygonLatLogAndOrderIdDetails>() {
                @Override
                public int compare(tbl_PolygonLatLogAndOrderIdDetails o1, tbl_PolygonLatLogAndOrderIdDetails o2) {
                    try {
                        int orderId1 = Integer.parseInt(o1.getOrderId());
                        int orderId2 = Integer.parseInt(o2.getOrderId());
                        return Integer.compare(orderId1, orderId2);
                    } catch (NumberFormatException e) {
                        // fallback if orderId is not numeric
                        return o1.getOrderId().compareTo(o2.getOrderId());
                    }
                }
            });

            // Step 2: Extract points in sorted order
            List<LatLng> polygonPoints = new ArrayList<>();
            for (tbl_PolygonLatLogAndOrderIdDetails panchayatLocation : tbl_polygonLatLogAndOrderIdDetails) {
                double lat = Double.parseDouble(panchayatLocation.getPhoto_Lattitude());
                double lng = Double.parseDouble(panchayatLocation.getPhoto_Longitude());
                polygonPoints.add(new LatLng(lat, lng));
            }

            // Step 3: Compute convex hull
            if (polygonPoints.size() >= 3) {
                List<LatLng> hullPoints = computeConvexHull(polygonPoints);

                // Red stroke, 4 pixels wide, over a light-green fill with alpha 80 of 255, so the
                // map stays visible under the shaded area.
                PolygonOptions polygonOptions = new PolygonOptions()
                        .addAll(hullPoints)
                        .strokeColor(Color.rgb(255, 0, 0))
                        .fillColor(Color.argb(80, 144, 238, 144))
                        .strokeWidth(4);
                mMap.addPolygon(polygonOptions);
                LatLng firstPoint = hullPoints.get(0);
                // Zoom level 18 is close street level. The camera centres on the hull's first
                // point, not on the middle of the area.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(firstPoint, 18));
            } else {
                Log.w("PolygonDraw", "Not enough points to draw a polygon.");
            }
        }
    }

    /**
     * Handles each location result: it updates the accuracy text, stores the position for the
     * absence form, moves the user marker and decides from the polygon whether attendance is
     * allowed.
     */
    private void CheckLocation(LocationResult locationResult) {
        if (locationResult == null) return;

        // The loading spinner opened in onCreate closes on the first result delivered here.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }

        currentLat = locationResult.getLastLocation().getLatitude();
        currentLong = locationResult.getLastLocation().getLongitude();
        float accuracy = locationResult.getLastLocation().getAccuracy();
        accuracymain = accuracy;

        // Accuracy is shown in metres with two decimals. A reported accuracy of 0 leaves the
        // previous text in place.
        if (accuracy != 0) {
            tv_datashow.setText(String.format(" %.2f मीटर", accuracy));
        }

        // A result at exactly 0.0 in either coordinate is ignored: nothing is stored, drawn or
        // tested.
        if (currentLat != 0.0 && currentLong != 0.0) {

            DataSources dataSources = new DataSources(this);
            dataSources.open();

            List<tbl_PanchayatLocation> panchayatLocationList = dataSources.getListOf_tbl_PanchayatLocationIsVerified();
            List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogList =
                    dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetails();

            dataSources.close();

            // Panchayat location set (optional use)
            if (panchayatLocationList != null && !panchayatLocationList.isEmpty()) {

                tbl_PanchayatLocation loc = panchayatLocationList.get(0);

                if (loc.getPLocation_Lattitude() != null &&
                        loc.getPLocation_Longitude() != null &&
                        !loc.getPLocation_Lattitude().equalsIgnoreCase("") &&
                        !loc.getPLocation_Lattitude().equalsIgnoreCase("0.0") &&
                        !loc.getPLocation_Longitude().equalsIgnoreCase("0.0")) {

                    Panchayatlattitude = loc.getPLocation_Lattitude();
                    Panchayatlongitude = loc.getPLocation_Longitude();
                }
            }

            try {

                // ================= POLYGON CHECK =================
                if (polygonLatLogList != null && !polygonLatLogList.isEmpty()) {

                    // The test uses the stored points in the order they are read, not the sorted
                    // hull that showlocation draws.
                    List<LatLng> polygonPoints = new ArrayList<>();

                    for (tbl_PolygonLatLogAndOrderIdDetails p : polygonLatLogList) {
                        double lat = Double.parseDouble(p.getPhoto_Lattitude());
                        double lng = Double.parseDouble(p.getPhoto_Longitude());
                        polygonPoints.add(new LatLng(lat, lng));
                    }

                    LatLng currentLocation = new LatLng(currentLat, currentLong);

                    // PolyUtil.containsLocation treats the list as a closed polygon, and with
                    // geodesic set to true it takes the edges as great-circle segments.
                    boolean isInside = isLocationInsidePolygon(currentLocation, polygonPoints);

                    // Save current location and GPS fix time
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String gpsTime = sdf.format(locationResult.getLastLocation().getTime());

                    SharedPreferences pref = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
                    pref.edit()
                            .putString("latitude", String.valueOf(currentLat))
                            .putString("longitude", String.valueOf(currentLong))
                            .putString("GPSTime", gpsTime)
                            .apply();

                    // Remove old marker
                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }

                    // Add current location marker
                    if (mMap != null) {
                        // A red marker is placed at the current position, and the camera follows
                        // each update at zoom 18.
                        currentLocationMarker = mMap.addMarker(
                                new MarkerOptions()
                                        .position(currentLocation)
                                        .title("आपकी लोकेशन")
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                                        .draggable(true)
                        );

                        mMap.getUiSettings().setAllGesturesEnabled(true);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 18));
                    }

                    /**
                     * ================= MAIN DECISION =================
                     * Only POLYGON decides
                     */
                    if (isInside) {

                        // Only the change from not allowed to allowed launches capture. Later
                        // updates inside the polygon leave the flag at "true" and do nothing more,
                        // while an update outside resets it, so entering again launches again.
                        if (!isAttendanceAllow.equalsIgnoreCase("true")) {

                            isAttendanceAllow = "true";
                            tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                            tv_ForMatchSimDistance.setTextColor(getResources().getColor(R.color.lightBlue));
                            tv_ForMatchSimDistance.setText(
                                    getResources().getString(R.string.do_captureAttendance)
                            );

                            Toast.makeText(this, "Your Location is Matched !!", Toast.LENGTH_SHORT).show();
                            // Capture starts straight away, without a button tap, and the launch
                            // finishes this screen.
                            ForPolygonMatchedAttendaceCapture();
                        }

                    } else {

                        isAttendanceAllow = "false";
                        tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                        tv_ForMatchSimDistance.setTextColor(
                                getResources().getColor(R.color.colorPrimaryDark)
                        );
                        tv_ForMatchSimDistance.setText(
                                getResources().getString(R.string.do_captureAttendance_notmatch_polygon)
                        );
                    }
                }

            } catch (NumberFormatException e) {
                // A coordinate that can't be parsed skips the whole polygon decision for this
                // result; the next result tries again.
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the attendance view and launches face capture for the current type. The staff flow
     * passes only type, staff flag, distance and panchayat, while other flows also pass the
     * person, mobile number, common id, manual id and designation. With no type, only a toast is
     * shown and the screen stays.
     */
    private void ForPolygonMatchedAttendaceCapture() {
        ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
        if (forStaff != null && !forStaff.equalsIgnoreCase("") && forStaff.equalsIgnoreCase("forStaff")) {
            if (AttendanceType != null && !AttendanceType.equalsIgnoreCase("")) {
                if (isAndroidOreoOrHigher()) {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("forStaff", forStaff);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("forStaff", forStaff);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    startActivity(intent);
                    finish();
                }
            } else {
                Toast.makeText(PolyGonMapAttendanceActivity.this, "Attendance Type Record not Found !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (AttendanceType != null && !AttendanceType.equalsIgnoreCase("")) {
                try {
                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                Toast.makeText(PolyGonMapAttendanceActivity.this, "Attendance Type Record not Found !!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Step 1: Cross product (for orientation test)
    private double cross(LatLng O, LatLng A, LatLng B) {
        // Orientation test in the plane with longitude as x and latitude as y: positive means
        // O→A→B turns counterclockwise, negative clockwise, and zero collinear. For O=(0,0),
        // A=(1,0), B=(1,1) it gives 1·1 − 0·1 = 1.
        return (A.longitude - O.longitude) * (B.latitude - O.latitude) -
                (A.latitude - O.latitude) * (B.longitude - O.longitude);
    }

    // Step 2: Convex Hull algorithm (Monotone Chain)
    private List<LatLng> computeConvexHull(List<LatLng> points) {
        // Three or fewer points are returned as given, without sorting.
        int n = points.size();
        if (n <= 3) return points;

        // Sort by longitude, then latitude
        points.sort(Comparator.comparingDouble((LatLng p) -> p.longitude)
                .thenComparingDouble(p -> p.latitude));

        // Lower chain: a new point that doesn't make a counterclockwise turn with the last two
        // pops the last one, so collinear points are dropped as well as inner ones.
        List<LatLng> lower = new ArrayList<>();
        for (LatLng p : points) {
            while (lower.size() >= 2 && cross(lower.get(lower.size() - 2), lower.get(lower.size() - 1), p) <= 0)
                lower.remove(lower.size() - 1);
            lower.add(p);
        }

        List<LatLng> upper = new ArrayList<>();
        for (int i = points.size() - 1; i >= 0; i--) {
            LatLng p = points.get(i);
            while (upper.size() >= 2 && cross(upper.get(upper.size() - 2), upper.get(upper.size() - 1), p) <= 0)
                upper.remove(upper.size() - 1);
            upper.add(p);
        }

        // Remove duplicates
        lower.remove(lower.size() - 1);
        upper.remove(upper.size() - 1);

        // Example with (lon, lat) points A(0,0), B(0,1), C(0.5,0.5), D(1,0), E(1,1): the lower
        // chain ends as A, D, E and the upper as E, B, A, because C and the inner turns pop out.
        // Trimming gives A, D, E, B, the square in counterclockwise order with the centre gone.
        List<LatLng> hull = new ArrayList<>();
        hull.addAll(lower);
        hull.addAll(upper);
        return hull;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is hidden; onResume registers them again with the same
        // request and callback.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Handles request code 1 from isPermissionGranted. Any denied permission shows a toast and
     * stops there. With all granted, it runs onConnected, receiveLocationCallBack and loadMap in
     * the same order as isPermissionGranted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "सभी अनुमतियाँ आवश्यक हैं, कृपया अनुमति दें..", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                onConnected();
                receiveLocationCallBack();
                loadMap();
            } else {
                Toast.makeText(this, "अनुमतियाँ अस्वीकार की गईं.", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Builds a high-accuracy request every 5 s with updates no faster than every 3 s. API 31 and
     * up use the builder, and older levels use the older setters. It must run before
     * receiveLocationCallBack, which otherwise builds a 10 s / 5 s request of its own.
     */
    public void onConnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).setMinUpdateIntervalMillis(3000).build();
        } else {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(5000);
            mLocationRequest.setFastestInterval(3000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }


    /**
     * Asks the map fragment for its map, and onMapReady runs once the map is ready. A missing
     * fragment only shows a toast, so no boundary is drawn.
     */
    void loadMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        } else {
            Toast.makeText(this, "Map not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the client, request and callback only when they are missing, so repeated calls reuse
     * them. Each call then registers updates again if fine location is granted, or asks for it
     * under code 1001.
     */
    private void receiveLocationCallBack() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000).setMinUpdateIntervalMillis(5000).build();
        }
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Results with no locations are dropped before CheckLocation.
                    if (locationResult != null && !locationResult.getLocations().isEmpty()) {
                        CheckLocation(locationResult);
                    }
                }
            };
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }

    /**
     * Both camera and fine location are needed. With both granted it runs onConnected,
     * receiveLocationCallBack and loadMap in that order and returns true; otherwise it asks for
     * both under request code 1 and returns false.
     */
    public boolean isPermissionGranted() {
        boolean cameraPerm = checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean locationPerm = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (cameraPerm && locationPerm) {
            Log.v("Inspection TAG", "Permissions Granted");
            onConnected();
            receiveLocationCallBack();
            loadMap();
            return true;
        } else {
            Log.v("Inspection TAG", "Permissions Revoked");
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }


    /**
     * Wires the dashboard, punch and absence buttons. The punch handler reads the button labels
     * set in onCreate or markIn.
     */
    private void getOnClickListener() {
        dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DashBoardPRDActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // The face profile is checked before any location test. The person is the particular
        // person when one was passed, otherwise the login user.
        AttendanceIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<tbl_Attendance> list = new ArrayList<>();
                List<String> Attlist = new ArrayList<>();

                DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
                dataSources.open();

                User loginDetails = dataSources.getSA05Details();
                try {
                    String pId;
                    if (mPerticularPersonId != null) {
                        pId = mPerticularPersonId;
                    } else {
                        pId = String.valueOf(loginDetails.getPerson_Id());
                    }
                    // Three lists decide the path: all profile rows, synced rows and unsynced rows
                    // for the same person id.
                    profilePhotoListEmbBytes = dataSources.getListOf_tblProfilePhotoTakingData(pId);
                    List<tbl_ProfilePhoto> tbl_photo_list = dataSources.getListOf_tblProfilePhotoTakingDataIsSyncTrue(pId);
                    List<tbl_ProfilePhoto> tbl_photo_isSync_false = dataSources.getListOf_tbl_ProfilePhotoDataFalse(pId);

                    // Only the login user with no stored profile gets the create-profile prompt;
                    // marking another person skips it.
                    if (mPerticularPersonId == null && ((profilePhotoListEmbBytes == null) || profilePhotoListEmbBytes.isEmpty())) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View alertView = layoutInflater.inflate(R.layout.custom_view_for_messagetext, null);
                        builder.setView(alertView);
                        builder.setCancelable(false);
                        TextView Tv_text = alertView.findViewById(R.id.tv_mainText);
                        AppCompatButton btn_OK = alertView.findViewById(R.id.btn_OK);
                        AppCompatButton btn_Dismiss = alertView.findViewById(R.id.btn_Dismiss);
                        AlertDialog dialog = builder.create();
                        dialog.setCancelable(false);
                        Tv_text.setText(getResources().getString(R.string.for_update_profile_text));
                        btn_OK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Post 10 users below API 29 get a message instead of a profile
                                // screen; other users below API 29 use ProfileCreationActivity.
                                if (loginDetails.getPost_Id() == 10) {
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                                        builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    }
                                } else {
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });
                        btn_Dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if (tbl_photo_list != null && !tbl_photo_list.isEmpty()) {

                        // Synced profile: the punch goes on once a current position exists and
                        // either the detail or the master panchayat location record is verified
                        // with "1".
                        ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                        /** For Getting Panchayat Location for Matching **/
                        DataSources dataSources1 = new DataSources(PolyGonMapAttendanceActivity.this);
                        dataSources1.open();
                        tbl_PanchayatLocation panchayatLocationIsVerify = dataSources1.getObjOfPanchayatLocationDetailIsVerifiedTrue();
                        tbl_PanchayatLocation panchayatLocation = dataSources1.getObjOfPanchayatLocationMasterDetaIsVerified();
                        attendanceMatchOrNot = dataSources1.get_tbl_AttendanceMatchOrNot();
                        dataSources1.close();

                        // currentLat stays null until the first update, and a 0.0 position is also
                        // rejected, so both are checked.
                        if ((currentLat != null && currentLong != null) && (currentLat != 0.0 && currentLong != 0.0)) {
                            if ((panchayatLocationIsVerify != null && panchayatLocationIsVerify.getIsVerified() != null && !panchayatLocationIsVerify.getIsVerified().equalsIgnoreCase("")
                                    && panchayatLocationIsVerify.getIsVerified().equalsIgnoreCase("1"))
                                    ||
                                    (panchayatLocation != null && panchayatLocation.getIsVerified() != null && !panchayatLocation.getIsVerified().equalsIgnoreCase("")
                                            && panchayatLocation.getIsVerified().equalsIgnoreCase("1"))) {
                                AfterMatchDistanceCurrLocation();
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                                builder.setTitle("Location Alert !!");
                                builder.setMessage("Your Panchayat Location is not verified.");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                            builder.setTitle("Alert !!");
                            builder.setMessage("उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS ON करें और पुनः प्रयास करें..?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (tbl_photo_isSync_false != null && !tbl_photo_isSync_false.isEmpty()) {
                        // The profile exists only unsynced: after OK the local profile rows are
                        // deleted and the capture screen opens in update mode, with the FormAdmin
                        // and FaceUpdate extras, to build a new one.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PolyGonMapAttendanceActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle("आपका फेस प्रोफ़ाइल डेटा सर्वर पर सुरक्षित और सिंक नहीं हुआ है. कृपया दोबारा फेस प्रोफ़ाइल बनाएं, फिर उपस्थिति लें..!!");
                        sweetAlertDialog.show();
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
                                dataSources.open();
                                User loginDetails = dataSources.getSA05Details();
                                String pId;
                                if (mPerticularPersonId != null) {
                                    pId = mPerticularPersonId;
                                } else {
                                    pId = String.valueOf(loginDetails.getPerson_Id());
                                }
                                /** Delete exsisting data **/
                                dataSources.deleteProfilePhotoForPersonId(pId);
                                dataSources.deleteProfilePhotoDataForPersonId(pId);
                                dataSources.close();

                                if (loginDetails.getPost_Id() == 10) {
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CapturePRDActivity.class);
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
                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                                        builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    }
                                } else {
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CapturePRDActivity.class);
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
                                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, ProfileCreationActivity.class);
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
                            }
                        });
                    } else {
                        // Remaining case, such as another person with no synced or unsynced rows:
                        // the same location checks as the synced case, but through
                        // AfterMatchDistanceCurrLocation_II.
                        ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                        /** For Getting Panchayat Location for Matching **/
                        DataSources dataSources1 = new DataSources(PolyGonMapAttendanceActivity.this);
                        dataSources1.open();
                        tbl_PanchayatLocation panchayatLocationIsVerify = dataSources1.getObjOfPanchayatLocationDetailIsVerifiedTrue();
                        tbl_PanchayatLocation panchayatLocation = dataSources1.getObjOfPanchayatLocationMasterDetaIsVerified();
                        attendanceMatchOrNot = dataSources1.get_tbl_AttendanceMatchOrNot();
                        dataSources1.close();

                        if ((currentLat != null && currentLong != null) && (currentLat != 0.0 && currentLong != 0.0)) {
                            if ((panchayatLocationIsVerify != null && panchayatLocationIsVerify.getIsVerified() != null && !panchayatLocationIsVerify.getIsVerified().equalsIgnoreCase("")
                                    && panchayatLocationIsVerify.getIsVerified().equalsIgnoreCase("1"))
                                    ||
                                    (panchayatLocation != null && panchayatLocation.getIsVerified() != null && !panchayatLocation.getIsVerified().equalsIgnoreCase("")
                                            && panchayatLocation.getIsVerified().equalsIgnoreCase("1"))) {
                                AfterMatchDistanceCurrLocation_II();
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                                builder.setTitle("Location Alert !!");
                                builder.setMessage("Your Panchayat Location is not verified.");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                            builder.setTitle("Alert !!");
                            builder.setMessage("उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS ON करें और पुनः प्रयास करें..?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }


                    }
                } catch (Exception e) {
                    // Any exception shows its message in a toast, and the data source is still
                    // closed below.
                    Toast.makeText(context, "Technical-Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dataSources.close();
            }
        });

        AttendanceOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The absence button opens the reason dialog; no location or profile check runs
                // first.
                absentReasonWork();
            }
        });


        ll_forRefreshSimLocation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private boolean isValidLatLong(String lat, String lng) {
        return !(lat == null || lat.trim().isEmpty() || lng == null || lng.trim().isEmpty());
    }


    /**
     * Same decision as AfterMatchDistanceCurrLocation, with some of the launches wrapped in try
     * blocks.
     */
    private void AfterMatchDistanceCurrLocation_II() {
        if (forStaff != null && !forStaff.equalsIgnoreCase("") && forStaff.equalsIgnoreCase("forStaff")) {
            // The staff flow needs the polygon flag and a type; the type is the clock-based one
            // set in onCreate.
            if (isAttendanceAllow.equalsIgnoreCase("true")) {
                if (AttendanceType != null && !AttendanceType.equalsIgnoreCase("")) {
                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(PolyGonMapAttendanceActivity.this, "Attendance Type not Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                builder.setTitle("Alert !!");
                builder.setMessage(getResources().getString(R.string.outofpremises));
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else {
            // A match flag of "1" in the stored record skips the polygon condition. The type is
            // then taken from the button label: the punch-in label gives M, anything else gives E.
            if (attendanceMatchOrNot != null && attendanceMatchOrNot.getAttendanceMatchandNot() != null &&
                    attendanceMatchOrNot.getAttendanceMatchandNot().equalsIgnoreCase("1")) {
                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                    AttendanceType = "M";
                } else {
                    AttendanceType = "E";
                }
                if (isAndroidOreoOrHigher()) {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Without that flag the current position must be inside the polygon.
                if (isAttendanceAllow.equalsIgnoreCase("true")) {
                    if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                        AttendanceType = "M";
                    } else {
                        AttendanceType = "E";
                    }
                    try {
                        if (isAndroidOreoOrHigher()) {
                            Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                            intent.putExtra("mCommonId", mCommonId);
                            intent.putExtra("FromPersonList", forwhat);
                            intent.putExtra("AttendanceType", AttendanceType);
                            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                            intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                            intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                            intent.putExtra("mDesignationId", mDesignationId);
                            intent.putExtra("PLocation_Distance", distanceMain);
                            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                            intent.putExtra("mCommonId", mCommonId);
                            intent.putExtra("FromPersonList", forwhat);
                            intent.putExtra("AttendanceType", AttendanceType);
                            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                            intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                            intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                            intent.putExtra("mDesignationId", mDesignationId);
                            intent.putExtra("PLocation_Distance", distanceMain);
                            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else if (AttendanceIn.getText().toString() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchout_prd))) {
                    // Outside the polygon a punch-out can still start. Here the button reads
                    // punch-out, so this check always sets E.
                    if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                        AttendanceType = "M";
                    } else {
                        AttendanceType = "E";
                    }
                    try {
                        if (isAndroidOreoOrHigher()) {
                            Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                            intent.putExtra("mCommonId", mCommonId);
                            intent.putExtra("FromPersonList", forwhat);
                            intent.putExtra("AttendanceType", AttendanceType);
                            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                            intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                            intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                            intent.putExtra("mDesignationId", mDesignationId);
                            intent.putExtra("PLocation_Distance", distanceMain);
                            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                            intent.putExtra("mCommonId", mCommonId);
                            intent.putExtra("FromPersonList", forwhat);
                            intent.putExtra("AttendanceType", AttendanceType);
                            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                            intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                            intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                            intent.putExtra("mDesignationId", mDesignationId);
                            intent.putExtra("PLocation_Distance", distanceMain);
                            intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    // Otherwise the out-of-premises alert is shown and the screen stays open.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                    builder.setTitle("Alert !!");
                    builder.setMessage(getResources().getString(R.string.outofpremises));
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }
    }

    /**
     * Decision order for the synced-profile punch. Staff: polygon flag and type, else a toast or
     * the out-of-premises alert. Others: match flag "1", then inside the polygon, then a punch-out
     * label, and failing all three the out-of-premises alert. Each launch finishes this screen.
     */
    private void AfterMatchDistanceCurrLocation() {
        if (forStaff != null && !forStaff.equalsIgnoreCase("") && forStaff.equalsIgnoreCase("forStaff")) {
            // The staff type comes from the clock check in onCreate, not from the button label.
            if (isAttendanceAllow.equalsIgnoreCase("true")) {
                if (AttendanceType != null && !AttendanceType.equalsIgnoreCase("")) {
                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("forStaff", forStaff);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(PolyGonMapAttendanceActivity.this, "Attendance Type not Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                builder.setTitle("Alert !!");
                builder.setMessage(getResources().getString(R.string.outofpremises));
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else {
            // A match flag of "1" lets capture start wherever the user is; the type follows the
            // button label.
            if (attendanceMatchOrNot != null && attendanceMatchOrNot.getAttendanceMatchandNot() != null &&
                    attendanceMatchOrNot.getAttendanceMatchandNot().equalsIgnoreCase("1")) {
                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                    AttendanceType = "M";
                } else {
                    AttendanceType = "E";
                }
                if (isAndroidOreoOrHigher()) {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Inside the polygon the type follows the button label: the punch-in label gives
                // M, and any other label gives E.
                if (isAttendanceAllow.equalsIgnoreCase("true")) {
                    if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                        AttendanceType = "M";
                    } else {
                        AttendanceType = "E";
                    }
                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    }
                } else if (AttendanceIn.getText().toString() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchout_prd))) {
                    if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                        AttendanceType = "M";
                    } else {
                        AttendanceType = "E";
                    }
                    if (isAndroidOreoOrHigher()) {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, CameraNewPRDActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DetectorActivity.class);
                        intent.putExtra("mCommonId", mCommonId);
                        intent.putExtra("FromPersonList", forwhat);
                        intent.putExtra("AttendanceType", AttendanceType);
                        intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                        intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                        intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                        intent.putExtra("mDesignationId", mDesignationId);
                        intent.putExtra("PLocation_Distance", distanceMain);
                        intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // No condition matched, so the user is told they are outside the premises and
                    // nothing is launched.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                    builder.setTitle("Alert !!");
                    builder.setMessage(getResources().getString(R.string.outofpremises));
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }
    }


    /** Function is Used for Absent Work... **/
    private void absentReasonWork() {
        // The source is opened for the login record and reason list, and is closed at the end of
        // this method, before any dialog button is pressed; the save handler opens its own.
        DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
        dataSources.open();

        User loginDetails = dataSources.getSA05Details();
        List<tbl_AttendanceAbscentReason> list_ofAbsentReason = dataSources.getList_ofAbsentReason();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alertView = layoutInflater.inflate(R.layout.layout_for_absent_reason, null);
        builder.setView(alertView);
        // Not cancelable: the dialog closes only through save or cancel.
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        Spinner sp_forAbsentReason = alertView.findViewById(R.id.sp_forAbsentReason);
        TextInputEditText et_Description = alertView.findViewById(R.id.et_Description);
        AppCompatButton btn_saveAbsentData = alertView.findViewById(R.id.btn_saveAbsentData);
        AppCompatButton btn_cancelData = alertView.findViewById(R.id.btn_cancelData);
        LinearLayout ll_pdfAttachmentSection = alertView.findViewById(R.id.ll_pdfAttachmentSection);
        pdfContainer = alertView.findViewById(R.id.pdf_container);
        addPdfButton = alertView.findViewById(R.id.btn_addPdf);  // Add PDF button reference
        // Each dialog starts with no attachments.
        mImageList = new ArrayList<>();

        // The dialog shows even with no reasons. The spinner then has no entries, so save reports
        // the missing selection.
        dialog.show();

        if (list_ofAbsentReason == null || list_ofAbsentReason.isEmpty()) {
            Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        } else {
            // ABSENTDATA is a shared static map from reason text to reason id, rebuilt each time
            // the dialog opens. If two reasons share a text, the later id wins.
            if (GlobalData.ABSENTDATA != null && !GlobalData.ABSENTDATA.isEmpty()) {
                GlobalData.ABSENTDATA.clear();
            } else {
                GlobalData.ABSENTDATA = new HashMap<>();
            }
            // Example: three reasons give an array of four, the select label followed by the
            // reasons in table order.
            arrAbsentReason = new String[list_ofAbsentReason.size() + 1];
            arrAbsentReason[0] = getResources().getString(R.string.select);
            for (int i = 0; i < list_ofAbsentReason.size(); i++) {
                arrAbsentReason[i + 1] = list_ofAbsentReason.get(i).getAbscentReason_AbscentText();
                GlobalData.ABSENTDATA.put(list_ofAbsentReason.get(i).getAbscentReason_AbscentText(),
                        list_ofAbsentReason.get(i).getAbscentReason_ID());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(PolyGonMapAttendanceActivity.this,
                    androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                    arrAbsentReason);
            sp_forAbsentReason.setAdapter(arrayAdapter);
        }

        // Show/hide the PDF attachment section based on selected reason
        sp_forAbsentReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 2 and 3, the second and third reasons from the table, hide the PDF
                // section. The placeholder and every other reason show it and so require a file.
                if (position == 2 || position == 3) {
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

        // Handle the add PDF button click
        addPdfButton.setOnClickListener(v -> {
            // ACTION_OPEN_DOCUMENT is limited to PDF. The chosen Uri comes back to
            // onActivityResult under SELECT_DOC.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("application/pdf");
            intent = Intent.createChooser(intent, "Select Pdf File");
            startActivityForResult(intent, SELECT_DOC);
        });

        btn_saveAbsentData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a real reason, a non-blank description, then a file when
                // the PDF section is visible. The first failure shows its toast, and nothing is
                // saved.
                if (sp_forAbsentReason.getSelectedItem() == null || sp_forAbsentReason.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select))) {
                    Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.select_absent_reason), Toast.LENGTH_SHORT).show();
                    sp_forAbsentReason.requestFocus();
                } else if (et_Description.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.please_fill_reason), Toast.LENGTH_SHORT).show();
                    et_Description.requestFocus();
                }
                // Prevent saving if no PDF is attached when visible
                else if (ll_pdfAttachmentSection.getVisibility() == View.VISIBLE && pdfContainer.getChildCount() == 0 && mImageList.size() == 0) {
                    Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.choose_pdf), Toast.LENGTH_SHORT).show();
                } else {
                    // The kk pattern gives hours 1 to 24, so midnight prints as 24, unlike HH.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String CompleteDateTime = simpleDateFormat.format(new Date());
                    String mylatitude = "0.0", mylongitude = "0.0";
                    // The position comes from the preferences written by CheckLocation. With no
                    // update yet, both coordinates default to "0.0" and the GPS time to "NA".
                    SharedPreferences sharedPreferencesLatLong = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
                    if (sharedPreferencesLatLong != null) {
                        mylatitude = sharedPreferencesLatLong.getString("latitude", "0.0");
                        mylongitude = sharedPreferencesLatLong.getString("longitude", "0.0");
                    }
                    String GPSTime = sharedPreferencesLatLong.getString("GPSTime", "NA");
                    PackageInfo pInfo = null;
                    try {
                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String version = pInfo.versionName;
                    tbl_Attendance tbl_attendance = new tbl_Attendance();
                    tbl_attendance.setAttendance_AddedOn(TodayDate);
                    // Times from the TrueTime preferences are used when present. An NTP value of
                    // "NA" falls back to the current formatted time for both NTPServer and NITZ,
                    // and the local and GPS times fall back the same way.
                    SharedPreferences sharedPreferencesTrueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                    String NtpServerTime = sharedPreferencesTrueTime.getString("NtpServerTime", "NA");
                    String LocalTime = sharedPreferencesTrueTime.getString("LocalTime", "NA");
                    if (NtpServerTime == null || NtpServerTime.equalsIgnoreCase("NA")) {
                        tbl_attendance.setNTPServer(CompleteDateTime);
                        tbl_attendance.setNITZ(CompleteDateTime);
                    } else {
                        tbl_attendance.setNTPServer(NtpServerTime);
                        tbl_attendance.setNITZ(NtpServerTime);
                    }
                    if (LocalTime == null || LocalTime.equalsIgnoreCase("NA")) {
                        tbl_attendance.setLocal(CompleteDateTime);
                    } else {
                        tbl_attendance.setLocal(LocalTime);
                    }
                    if (GPSTime == null || GPSTime.equalsIgnoreCase("NA")) {
                        tbl_attendance.setGPS(CompleteDateTime);
                    } else {
                        tbl_attendance.setGPS(GPSTime);
                    }
                    tbl_attendance.setAppVersion(version);
                    // The description is stored Base64 encoded, as produced by
                    // convertStringIntoEncodedBase64String.
                    tbl_attendance.setAttendance_AbscentReason(convertStringIntoEncodedBase64String(et_Description.getText().toString().trim()));
                    // Marking another person from the list: the record is for that person, marked
                    // by the login user, with the type and designation from the extras.
                    if (forwhat != null && !forwhat.equalsIgnoreCase("") && forwhat.equalsIgnoreCase("FromPersonList")) {
                        tbl_attendance.setAttendance_PersonID(mPerticularPersonId);
                        tbl_attendance.setAttendance_MarkedBy(String.valueOf(loginDetails.getPerson_Id()));
                        tbl_attendance.setPersonCommonId(mCommonId);
                        tbl_attendance.setAttendance_AttendanceType(AttendanceType);
                        tbl_attendance.setAttendance_PresentAbscent("A");
                        String currentDateTime = String.valueOf(Clock.systemDefaultZone().millis());
                        // The local id is the person id followed by the current epoch
                        // milliseconds; for example, person 42 at 1000 ms gives "421000".
                        String LocalApp_Id = mPerticularPersonId + currentDateTime;
                        tbl_attendance.setLocalApp_Id(LocalApp_Id);
                        if (GlobalData.ABSENTDATA != null && GlobalData.ABSENTDATA.size() > 0) {
                            tbl_attendance.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentReason.getSelectedItem().toString()));
                        }
                        // Block, district and panchayat ids are set only when all three are
                        // present in the login record.
                        if (loginDetails.getBlock_Id() != 0 && loginDetails.getDistrict_Id() != null && loginDetails.getPanchayat_Id() != 0) {
                            tbl_attendance.setAttendance_BlockID(String.valueOf(loginDetails.getBlock_Id()));
                            tbl_attendance.setAttendance_DistrictID(loginDetails.getDistrict_Id());
                            tbl_attendance.setAttendance_PanchayatID(String.valueOf(loginDetails.getPanchayat_Id()));
                        }
                        tbl_attendance.setAttendance_Datetime(CompleteDateTime);
                        tbl_attendance.setAttendance_Lattitude(mylatitude);
                        tbl_attendance.setAttendance_Longitude(mylongitude);
                        tbl_attendance.setAttendance_Status("1");
                        tbl_attendance.setIsSync("false");
                        tbl_attendance.setAttendance_DesignationId(mDesignationId);
                    } else {
                        tbl_attendance.setPersonCommonId("");
                        tbl_attendance.setAttendance_PersonID(String.valueOf(loginDetails.getPerson_Id()));
                        tbl_attendance.setAttendance_MarkedBy(String.valueOf(loginDetails.getPerson_Id()));
                        // Own absence: the type follows the button label, M for punch-in and E
                        // otherwise. The panchayat is SelectedPanchayatID when known, and the
                        // distance is "0".
                        if (AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                            tbl_attendance.setAttendance_AttendanceType("M");
                        } else {
                            tbl_attendance.setAttendance_AttendanceType("E");
                        }
                        tbl_attendance.setAttendance_PresentAbscent("A");
                        String currentDateTime = String.valueOf(Clock.systemDefaultZone().millis());
                        String LocalApp_Id = String.valueOf(loginDetails.getPerson_Id()) + currentDateTime;
                        tbl_attendance.setLocalApp_Id(LocalApp_Id);
                        if (GlobalData.ABSENTDATA != null && GlobalData.ABSENTDATA.size() > 0) {
                            tbl_attendance.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentReason.getSelectedItem().toString()));
                        }
                        if (loginDetails.getBlock_Id() != 0 && loginDetails.getDistrict_Id() != null && loginDetails.getPanchayat_Id() != 0) {
                            tbl_attendance.setAttendance_BlockID(String.valueOf(loginDetails.getBlock_Id()));
                            tbl_attendance.setAttendance_DistrictID(loginDetails.getDistrict_Id());
                            if (SelectedPanchayatID != null) {
                                tbl_attendance.setAttendance_PanchayatID(SelectedPanchayatID);
                            } else {
                                tbl_attendance.setAttendance_PanchayatID(String.valueOf(loginDetails.getPanchayat_Id()));
                            }
                        }
                        tbl_attendance.setAttendance_Datetime(CompleteDateTime);
                        tbl_attendance.setAttendance_Lattitude(mylatitude);
                        tbl_attendance.setAttendance_Longitude(mylongitude);
                        tbl_attendance.setAttendance_Status("1");
                        tbl_attendance.setIsSync("false");
                        tbl_attendance.setPLocation_Distance("0");
                        tbl_attendance.setAttendance_DesignationId(String.valueOf(loginDetails.getDesignation_Id()));
                    }

                    DataSources dataSources1 = new DataSources(PolyGonMapAttendanceActivity.this);
                    dataSources1.open();
                    // Only a positive insert id continues; otherwise the dialog stays open without
                    // a message.
                    long Success = dataSources1.insertSweeperAttendanceDetails(tbl_attendance);
                    if (Success > 0) {
                        // The saved record is read back and given the attachment list, so the
                        // upload and the posted record carry the files.
                        tbl_Attendance tblAttendance = dataSources1.getObjOfSweeperAttendanceDetails();
                        if (mImageList != null && !mImageList.isEmpty()) {
                            tblAttendance.setObjPhoto(mImageList);
                        }
                        // Upload starts only with a mobile data connection and at least one
                        // attachment. Without an attachment, the record is only stored locally
                        // with IsSync "false". The dialog always closes. The dashboard opens at
                        // once unless an upload started, and then it opens when that upload ends.
                        boolean mobiledata = AndroidUtils.checkYourMobileDataConnection(PolyGonMapAttendanceActivity.this);
                        if (mobiledata) {
                            if (forwhat != null && !forwhat.equalsIgnoreCase("") && forwhat.equalsIgnoreCase("FromPersonList") && AttendanceType != null) {
                                if (tblAttendance.getObjPhoto() != null && !tblAttendance.getObjPhoto().isEmpty()) {
                                    SavingFileUploadingDataForAttendance(tblAttendance);
                                }
                            } else {
                                if (tblAttendance.getObjPhoto() != null && !tblAttendance.getObjPhoto().isEmpty()) {
                                    SavingFileUploadingDataForAttendance(tblAttendance);
                                }
                            }
                            dialog.dismiss();
                            if (tblAttendance.getObjPhoto() == null || tblAttendance.getObjPhoto().isEmpty()) {
                                openDashboardAndFinish();
                            }
                        } else {
                            // Without mobile data the record stays local with IsSync "false", and
                            // the dashboard opens.
                            CustomToastUtils.customToastWithImageViewShortDuration(PolyGonMapAttendanceActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            Toast.makeText(context, context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DashBoardPRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });

        btn_cancelData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dataSources.close();
    }

    /**
     * Copies the picked PDF into the app's files directory and adds one row for it to the dialog's
     * list, together with a matching attachment entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_DOC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String displayName = "";

            // The input stream is closed by try-with-resources. The display name comes from the
            // provider's DISPLAY_NAME column.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                Random rand = new Random();
                Random generator = new Random();
                int n = 10000;
                n = generator.nextInt(n);
                // Get the file name from the URI
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                // The cursor is expected to have a first row; moveToFirst positions it before the
                // name is read.
                cursor.moveToFirst();
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                displayName = cursor.getString(nameIndex);
                cursor.close();
                // Keep only the last path segment so the copy stays inside the app's files directory
                displayName = new File(displayName).getName();

                File yourFilePath = new File(getFilesDir(), displayName);
                // A file with the same name from an earlier pick is deleted first, so the new copy
                // replaces it.
                if (yourFilePath.exists()) {
                    yourFilePath.delete();
                }
                try (OutputStream outputStream = new FileOutputStream(yourFilePath)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                if (yourFilePath.exists()) {
                    mFilePath = yourFilePath.getPath();
                    displayName = yourFilePath.getName();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A row is added only when a copied file path is set; otherwise a toast reports the
            // missing path.
            if (mFilePath != null && !mFilePath.equalsIgnoreCase("")) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View pdfView = inflater.inflate(R.layout.item_pdf_view, null);

                TextView tv_pdfName = pdfView.findViewById(R.id.tv_pdfName);
                ImageView iv_removePdf = pdfView.findViewById(R.id.iv_removePdf);
                tv_pdfName.setText(displayName);
                // Hiding the add button keeps one attachment at a time; removing the row shows the
                // button again.
                if (addPdfButton != null) {
                    addPdfButton.setVisibility(View.GONE);
                }
                PackageInfo pInfo = null;
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                String CompleteDateTime = simpleDateFormat.format(new Date());
                tbl_AttendancePhoto tblAttendancePhoto = new tbl_AttendancePhoto();
                tblAttendancePhoto.setAttPhoto_Filenmae(displayName);
                tblAttendancePhoto.setAttPhoto_Path(mFilePath);
                // The server path starts as the local path. After a successful transfer, the
                // upload task replaces the path with the server location.
                tblAttendancePhoto.setAttPhoto_ServerPath(mFilePath);
                tblAttendancePhoto.setAppVersion(version);
                tblAttendancePhoto.setAttPhoto_AddedON(CompleteDateTime);
                tblAttendancePhoto.setAttPhoto_ClickedOn(CompleteDateTime);
                // The adder id is the login person from Sa05details. The upload task uses it for
                // the folder name and the user header.
                tblAttendancePhoto.setAttPhoto_IsAddedBy(Sa05details.getPerson_Id() + "");
                // The position is the latest one from CheckLocation.
                tblAttendancePhoto.setAttPhoto_Lattitude("" + currentLat);
                tblAttendancePhoto.setAttPhoto_Longitude("" + currentLong);
                mImageList.add(tblAttendancePhoto);

                iv_removePdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addPdfButton != null) {
                            addPdfButton.setVisibility(View.VISIBLE);
                        }
                        tv_pdfName.setText("");
                        ViewGroup parentLayout = (ViewGroup) v.getParent();
                        // Removing takes the item out of the container and clears the whole
                        // attachment list, in line with the one-PDF rule.
                        parentLayout.removeAllViews();
                        pdfContainer.removeView(pdfView);
                        mImageList.clear();
                    }
                });

                pdfContainer.addView(pdfView);
            } else {
                Toast.makeText(this, "File Path not Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which ends each line with a newline; "ab"
     * becomes "YWI=\n".
     */
    private String convertStringIntoEncodedBase64String(String forEncoding) {
        String base64Encoded = "";
        try {
            base64Encoded = Base64.encodeToString(forEncoding.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64Encoded;
    }


    private void FindViewByIds() {
        tv_toadayAttendence = findViewById(R.id.tv_toadayAttendence);
        ll_TakeAttendaceMainView = findViewById(R.id.ll_TakeAttendaceMainView);
        tv_ForMatchSimDistance = findViewById(R.id.tv_ForMatchSimDistance);
        ll_forSimRefreshMainView = findViewById(R.id.ll_forSimRefreshMainView);
        ll_forRefreshSimLocation = findViewById(R.id.ll_forRefreshSimLocation);
        AttendanceIn = (Button) findViewById(R.id.AttendanceIn);
        AttendanceOut = (Button) findViewById(R.id.AttendanceOut);
        dashboard = (Button) findViewById(R.id.dashboard);
        tv_datashow = findViewById(R.id.tv_datashow);
    }

    private double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit.equals("K")) {
            dist = dist * 1.609344;
        } else if (unit.equals("N")) {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Registers updates again after onPause, then checks device settings every time the screen
     * returns: developer options, location providers and automatic time.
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
            if (!canGetLocation()) {
                showSettingsAlert();
            }

            try {
                // Settings.Global.getInt without a default throws if the setting is missing.
                // Automatic time turned off shows a warning leading to the date settings; turned
                // on, it shows the attendance view.
                if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PolyGonMapAttendanceActivity.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                if (sweetAlertDialog != null) {
                                    if (sweetAlertDialog.isShowing()) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    });
                    sweetAlertDialog.show();
                } else {
                    ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows a non-cancelable prompt whenever developer options are enabled. Its button opens the
     * developer settings, and the check repeats on the next onResume.
     */
    private void IsDeveloperModeIsOn() {
        final int enabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
        if (enabled != 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
            builder.setCancelable(false);
            builder.setPositiveButton(" Turn Off ", (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                startActivity(intent);
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
        }
    }

    /**
     * Non-cancelable prompt whose button opens the location source settings; onResume shows it
     * again while both providers stay off.
     */
    public void showSettingsAlert() {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * True when either the GPS or the network provider is on. An exception from either query
     * counts as off.
     */
    public boolean canGetLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!gps_enabled && !network_enabled) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Used by CheckLocation on every location result.
     */
    public boolean isLocationInsidePolygon(LatLng currentLocation, List<LatLng> polygonPoints) {
        return PolyUtil.containsLocation(currentLocation, polygonPoints, true);
    }


    /**
     * Uploads each attachment of an absence record to the upload address fetched by
     * SavingFileUploadingDataForAttendance, then posts the record if every file went up.
     */
    public class threadPhotoUploadingAbsentAttendance extends AsyncTask<Void, Long, Boolean> {
        SweetAlertDialog progressDialog;
        PolyGonMapAttendanceActivity context;
        tbl_Attendance tblAttendance;
        boolean isFileTransFerred = false;
        String pathInString;

        public threadPhotoUploadingAbsentAttendance(PolyGonMapAttendanceActivity context, tbl_Attendance tblAttendance, String pathInString) {
            this.context = context;
            this.tblAttendance = tblAttendance;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable progress dialog, shown on the main thread before the background work
            // starts.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Files go to the folder "Absent_Doc/" plus the adder's id, one after another, each
            // starting at byte 0.
            if (tblAttendance.getObjPhoto() != null && tblAttendance.getObjPhoto().size() > 0) {

                for (int i = 0; i < tblAttendance.getObjPhoto().size(); i++) {
                    isFileTransFerred = sendFileResumable(pathInString,
                            tblAttendance.getObjPhoto().get(i).getAttPhoto_Filenmae().trim(),
                            0,  // No need for resuming
                            tblAttendance.getObjPhoto().get(i).getAttPhoto_IsAddedBy(),
                            "Absent_Doc/" + tblAttendance.getObjPhoto().get(i).getAttPhoto_IsAddedBy(),
                            tblAttendance.getObjPhoto().get(i).getAttPhoto_Path().trim());

                    if (isFileTransFerred) {
                        String newUrl = CallWebApi.server("https://files.example/Upload/Absent_Doc/") + tblAttendance.getObjPhoto().get(i).getAttPhoto_IsAddedBy() + "/" + tblAttendance.getObjPhoto().get(i).getAttPhoto_Filenmae();
                        // After a transfer, the photo path is replaced by the server location
                        // built from the adder id and the file name, so the posted record refers
                        // to the uploaded copy.
                        tblAttendance.getObjPhoto().get(i).setAttPhoto_Path(newUrl);
                        Log.i("Debug", "File Transferred Succesfully");
                    } else {
                        break;
                    }
                }
            }

            // The loop stops at the first failed file, so the result is true only when every file
            // went up.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean isFileSent) {

            super.onPostExecute(isFileSent);

            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
            }

            // Success posts the record through SavingDataForAbsentReason. Failure shows a
            // connectivity message whose OK opens the dashboard, so the record is not posted.
            if (isFileSent) {
                Toast.makeText(context, "Upload Successfully..", Toast.LENGTH_SHORT).show();
                SavingDataForAbsentReason(tblAttendance);
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PolyGonMapAttendanceActivity.this);
                builder.setMessage("आपकी इंटरनेट नेटवर्क फ़्रीक्वेंसी कम है, इसलिए आपकी फ़ोटो अपलोड नहीं हो पा रही है, कृपया अपनी उचित इंटरनेट कनेक्टिविटी की जाँच करें ?");
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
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
        Intent intent = new Intent(PolyGonMapAttendanceActivity.this, DashBoardPRDActivity.class);
        // NEW_TASK with CLEAR_TOP reuses a dashboard already in the task by clearing the screens
        // above it, and this screen finishes either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the server for the upload endpoint, then uploads the attachments through
     * threadPhotoUploadingAbsentAttendance. A non-200 response, an empty body or a network failure
     * stops here without sending the record and opens the dashboard.
     */
    private void SavingFileUploadingDataForAttendance(tbl_Attendance attendanceData) {
        // Both static base addresses are set before ApiClass.getClient is called.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        retrofit2.Call<Object> call = ApiClass.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();
        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(retrofit2.Call<java.lang.Object> call, retrofit2.Response<java.lang.Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object stringToSend = response.body();
                    if (!stringToSend.equals("")) {
                        // The body is cast to String and used as the upload address for every
                        // attachment.
                        String pathInString = (String) stringToSend;
                        if (attendanceData.getObjPhoto() != null && !attendanceData.getObjPhoto().isEmpty()) {
                            new PolyGonMapAttendanceActivity.threadPhotoUploadingAbsentAttendance(PolyGonMapAttendanceActivity.this, attendanceData, pathInString).execute();
                        } else {
                            SavingDataForAbsentReason(attendanceData);
                        }
                        return;
                    }
                } else {
                    Toast.makeText(PolyGonMapAttendanceActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
                openDashboardAndFinish();
            }

            @Override
            public void onFailure(retrofit2.Call<java.lang.Object> call, Throwable t) {
                t.getMessage();
                Toast.makeText(PolyGonMapAttendanceActivity.this, "" + getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                openDashboardAndFinish();
            }
        });
    }


    /**
     * Posts the absence record with the stored access token and updates local flags from the
     * reply. Every outcome closes the progress dialog and then opens the dashboard.
     */
    private void SavingDataForAbsentReason(tbl_Attendance tblAttendance) {
        /** Initialized Progress Dialog */
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        SharedPreferences sharedPreferences1 = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = sharedPreferences1.getString("DeviceID", "0");
        String AccessToken = sharedPreferences1.getString("AccessToken", "");
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        Call<List<tbl_Attendance>> call = ApiClass.getClient().create(RetrofitInterface.class).gettingToSaveAttendanceDetails(AccessToken, tblAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only a 200 with a non-empty list counts as an answer, and only its first element
                // is read.
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    List<tbl_Attendance> list_Attendance = response.body();
                    // On "Success" the local record with the returned common id is marked synced,
                    // and the employee's morning or evening flag is set.
                    if (list_Attendance.get(0).getResultString() != null &&
                            list_Attendance.get(0).getResultString().equalsIgnoreCase("Success")) {

                        Toast.makeText(context, getResources().getString(R.string.attendence_sucessfull), Toast.LENGTH_SHORT).show();
                        // Mark the local attendance record as synced
                        DataSources dataSources = new DataSources(PolyGonMapAttendanceActivity.this);
                        dataSources.open();
                        if (list_Attendance.get(0).getCommonId() != null) {
                            long insertFlag = dataSources.update_tbl_AttendanceDetails(list_Attendance.get(0).getCommonId());
                            if (insertFlag > 0) {
                                Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // From the person list, the flag is set for mCommonId using this screen's
                        // type. Otherwise it uses the common id and type the server returned.
                        if (forwhat != null && !forwhat.equalsIgnoreCase("") && forwhat.equalsIgnoreCase("FromPersonList")) {
                            if (mCommonId != null) {
                                if (AttendanceType != null) {
                                    long success = 0;
                                    if (AttendanceType.equalsIgnoreCase("M")) {
                                        success = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(mCommonId);
                                    } else if (AttendanceType.equalsIgnoreCase("E")) {
                                        success = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(mCommonId);
                                    }
                                    if (success > 0) {
                                        Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            if (list_Attendance != null) {
                                if (list_Attendance.get(0).getPersonCommonId() != null) {
                                    long success = 0;
                                    if (list_Attendance.get(0).getAttendance_AttendanceType() != null && list_Attendance.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                                        success = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(list_Attendance.get(0).getPersonCommonId());
                                    } else if (list_Attendance.get(0).getAttendance_AttendanceType() != null && list_Attendance.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                                        success = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(list_Attendance.get(0).getPersonCommonId());
                                    }
                                    if (success > 0) {
                                        Toast.makeText(PolyGonMapAttendanceActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        dataSources.close();
                    } else if (list_Attendance.get(0).getResultString() != null &&
                            list_Attendance.get(0).getResultString().equalsIgnoreCase("Fail Due to LatLong")) {

                        // A location rejection gets its own message; any other result text is
                        // shown together with the save-failed message.
                        Toast.makeText(context, "उपस्थिति दर्ज करने के लिए आपकी वर्तमान लोकेशन नहीं मिल पाई, कृपया GPS On करें और पुनः प्रयास करें.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PolyGonMapAttendanceActivity.this, list_Attendance.get(0).getResultString() + " : " + getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(PolyGonMapAttendanceActivity.this, "" + getResources().getString(R.string.not_save_data1) + " : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                openDashboardAndFinish();
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                t.getMessage();
                if (pd != null && pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(PolyGonMapAttendanceActivity.this, "" + getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                openDashboardAndFinish();
            }
        });
    }

    /**
     * Sends one file in POST requests of at most 1 MiB, passing user, file name, folder, chunk
     * size and a resume flag as headers. With a remainder it returns that last request's status;
     * without one it returns whether the bytes sent equal the size read at open. The stream is
     * closed in finally.
     */
    private boolean sendFileResumable(String requestURL,
                                      String fileNames,
                                      long idx,
                                      String userName,
                                      String folderName,
                                      String filePathInStorage) {
        FileInputStream fis = null;
        long length;
        try {
            // Names containing ".pdf" are checked for existence first. Any other name is opened
            // directly, and a missing file goes to the IOException path, which returns false.
            if (fileNames != null && fileNames.contains(".pdf")) {
                File file = new File(filePathInStorage);
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    // available() is taken as the file size here.
                    length = fis.available();
                    Log.d("FILE_SUCCESS", "File size = " + length);
                } else {
                    Log.e("FILE_ERROR", "File does not exist: " + filePathInStorage);
                    fis = null;
                    length = 0;
                }
            } else {
                fis = new FileInputStream(filePathInStorage);
                length = fis.available();
            }
        } catch (IOException e) {
            e.getMessage();
            try {
                if (fis != null) fis.close();
            } catch (IOException ex) {
                ex.getMessage();
            }
            return false;
        }
        int MAX_BUFFER_SIZE = 1 * 1024 * 1024;
        int fullPacketCount;
        int REMAINING_BYTES;
        try {
            long totalLen = 0;
            if (fis != null) {
                // skip(idx) moves past bytes already sent. The caller passes 0, so uploads start
                // at the beginning.
                fis.skip(idx);
                totalLen = fis.available();
            }
            // Splits the rest of the file into whole packets and a remainder. Example: 2,500,000
            // bytes gives fullPacketCount = 2 (2,097,152 bytes) and REMAINING_BYTES = 2,500,000 −
            // 2,097,152 = 402,848.
            fullPacketCount = (int) totalLen / MAX_BUFFER_SIZE;
            REMAINING_BYTES = (int) totalLen - fullPacketCount * MAX_BUFFER_SIZE;
        } catch (IOException e) {
            e.getMessage();
            try {
                fis.close();
            } catch (IOException ex) {
                ex.getMessage();
            }
            return false;
        }

        // bytesDone counts from idx, so it can be compared with the full size at the end.
        long bytesDone = idx;
        // Number of bytes read so far in the current packet
        long totalRead = 0;
        try {
            // Full packets of MAX_BUFFER_SIZE bytes
            for (int i = 0; i < fullPacketCount; ++i) {
                // Each full packet is sent over its own connection.
                URL url = new URL(requestURL);

                HttpURLConnection connection = (HttpURLConnection)
                        url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type",
                        "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                // Set File Name in Header
                connection.setRequestProperty("FileName", fileNames);
                // Set File Path in Header
                connection.setRequestProperty("FileFor", folderName);
                connection.setRequestProperty("Available", String.valueOf(MAX_BUFFER_SIZE));

                // Resume is false only for the first request of a fresh upload; every later packet
                // sends true.
                if (i > 0 || idx > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }

                connection.setDoOutput(true);

                // Send request
                connection.connect();
                // Write data
                BufferedOutputStream wr =
                        new BufferedOutputStream(connection.getOutputStream());

                byte[] buffer = new byte[MAX_BUFFER_SIZE];
                int bytesRead;
                // Reads until the packet holds exactly MAX_BUFFER_SIZE bytes. A short read loops
                // again with a smaller limit; for example, after 600,000 bytes the next read asks
                // for 448,576.
                while ((bytesRead = fis.read(buffer, 0, (int) (MAX_BUFFER_SIZE - totalRead))) != -1) {
                    totalRead += bytesRead;
                    bytesDone += bytesRead;
                    wr.write(buffer, 0, bytesRead);
                    if (totalRead == MAX_BUFFER_SIZE) {
                        wr.flush();
                        totalRead = 0;
                        break;
                    }
                }
                wr.close();

                // Any packet answered with something other than 200 stops the upload and returns
                // false.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }
            }

            // Remaining packet, always smaller than MAX_BUFFER_SIZE
            if (REMAINING_BYTES > 0) {
                URL url = new URL(requestURL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type",
                        "multipart/form-data");

                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", fileNames);
                connection.setRequestProperty("FileFor", folderName);
                connection.setRequestProperty("Available", String.valueOf(REMAINING_BYTES));

                // The remainder sends Resume true only when full packets went before it.
                if (fullPacketCount == 0) {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                }

                // Fixed-length streaming sends a Content-Length of exactly the remainder and lets
                // the body stream without buffering it first.
                connection.setFixedLengthStreamingMode(REMAINING_BYTES);

                connection.setDoOutput(true);

                // Send request
                connection.connect();
                // Write data
                BufferedOutputStream wr =
                        new BufferedOutputStream(connection.getOutputStream());

                byte[] buffer = new byte[REMAINING_BYTES];
                int bytesRead;
                long remainingRead = 0;
                // The buffer is exactly the remainder size, so reading stops at the end of the
                // file or once the remainder is complete.
                while ((bytesRead = fis.read(buffer)) != -1) {
                    remainingRead += bytesRead;
                    wr.write(buffer, 0, bytesRead);
                    if (remainingRead == REMAINING_BYTES) {
                        wr.flush();
                        break;
                    }
                }
                wr.close();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return true;
                }
                // On a failed remainder, the server's Exception header is logged.
                Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                connection.disconnect();
                return false;
            }
            // Reached only with no remainder. For example, an exact 2 MiB file sends two packets
            // and 2,097,152 bytes, equal to the size, so it returns true.
            return bytesDone == length;
        } catch (MalformedURLException mue) {
            mue.getMessage();
            return false;
        } catch (IOException ioe) {
            ioe.getMessage();
            return false;
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }
}

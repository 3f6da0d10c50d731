/*
 * Shows a map on which a worker's attendance can be started only when the device's GPS fix falls
 * inside a boundary polygon read from the local database. onCreate reads the intent extras, checks
 * camera and location permission, and reads today's attendance rows to choose a punch-in label, a
 * punch-out label or a "done" state. The permission path builds the location request, starts fused
 * location updates and loads the map asynchronously; onMapReady then draws the boundary. Each
 * location update goes through CheckLocation, which saves the fix, moves the marker and tests it
 * against the polygon. The first inside fix while attendance is still open hands all extras plus
 * an M/E type to a camera activity and finishes this screen.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.DetectorActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Used as its own OnMapReadyCallback, so loadMap passes this instance to getMapAsync and the map
 * arrives in onMapReady. The polygon list, the isAttendanceAllow flag and isAttendanceDone are
 * shared by onCreate, showlocation and CheckLocation. Each of those three reads the list from the
 * database only while it is null or empty.
 */
public class PolyGonSachivMapAttendanceActivity extends FragmentActivity implements OnMapReadyCallback {

    List<tbl_ProfilePhoto> profilePhotoListEmbBytes = new ArrayList<>();
    String distanceMain = "";
    private Context context = this;
    private TextView tv_datashow;
    private Bundle bundle;
    private String Panchayatlattitude = "";
    private String Panchayatlongitude = "";
    private String GrampanchayatName, mCommonId;
    private String BlockName, disName, mPerticularEmpMob, mPerticularPersonId, mDesignationId;
    /**
     * Holds "M" or "E" once a capture starts, chosen from the AttendanceIn label. It starts with
     * the value from the intent extras.
     */
    private String AttendanceType = "";
    /**
     * isAttendanceAllow is kept as the text "true" or "false" and compared with equalsIgnoreCase.
     * CheckLocation sets it to "true" on the first inside fix and back to "false" on any outside
     * fix. This means a capture is started once per stay inside the polygon, not on every update.
     */
    private String IsManualAttendanceId, isAttendanceAllow = "false",
            forStaff = "", UserLoginPersonName = "",
            TodayDate, forwhat,
            UserDesigName, SelectedPanchayatID, AttendanceReceivedFrom;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private Button AttendanceIn, AttendanceOut;
    private LinearLayout ll_TakeAttendaceMainView, ll_forRefreshSimLocation, ll_forSimRefreshMainView;
    private TextView tv_ForMatchSimDistance, tv_toadayAttendence;
    /**
     * Stay null until the first location result; CheckLocation and the document-picker result read
     * them afterwards.
     */
    private Double currentLat, currentLong;
    private Marker currentLocationMarker;

    private String[] arrAbsentReason;
    /**
     * Reused for each lookup in onCreate; it is the last result of getTodayListofAttendence and
     * can be null when a lookup finds nothing.
     */
    private List<tbl_Attendance> list;

    /**
     * Accuracy of the last fix in metres, as reported by Location.getAccuracy; 0 means no fix yet,
     * so the accuracy text is left unchanged.
     */
    private float accuracymain = 0;
    /**
     * Set in onCreate when today's rows show a finished day. Once true, CheckLocation never starts
     * a capture, even for a fix inside the polygon.
     */
    private boolean isAttendanceDone = false;

    /**
     * Absolute path of the last document copied into the app's files directory; stays empty when
     * copying fails.
     */
    String mFilePath = "";

    private LinearLayout pdfContainer;
    public static final int SELECT_DOC = 1;

    /**
     * Holds at most one pending document entry at a time: the pick handler adds an entry, and the
     * remove icon clears the whole list.
     */
    private List<tbl_AttendancePhoto> mImageList = new ArrayList<>();
    /**
     * Boundary points with their order ids. Block-level callers get the block table and District
     * or State callers get the district table; any other AttendanceReceivedFrom leaves the list
     * empty.
     */
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = new ArrayList<>();

    /**
     * Shown at the end of onCreate and dismissed by the first location result that reaches
     * CheckLocation.
     */
    ProgressDialog progressBar;
    AttendanceMatchOrNot attendanceMatchOrNot;

    /**
     * True on API level 29 (Q) and above; the capture hand-off then opens CameraNewPRDActivity
     * instead of DetectorActivity.
     */
    public static boolean isAndroidOreoOrHigher() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion >= Build.VERSION_CODES.Q;
    }

    AppCompatButton addPdfButton;
    private Button dashboard;

    private User Sa05details;
    private GoogleMap mMap;

    /**
     * Sets up insets and views, reads extras, starts permissions and location, picks the
     * attendance state from today's rows, then shows the loading dialog. FindViewByIds must run
     * before the attendance checks, because they change the buttons and text views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poly_gon_map_sachiv_attendance);

        try {
            // On API 34 and above the root layout is padded by the theme's action bar height at
            // the top and by the system bar inset at the bottom. Without this padding, content
            // would sit under the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                // Resolves actionBarSize to a resource id first, then reads it as a pixel size; -1
                // would be used if the attribute had no dimension.
                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] ints = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(tv.resourceId, ints);
                    int size = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    ((LinearLayoutCompat) findViewById(R.id.rootLayout)).setPadding(0, size, 0, 0);
                }
                // Keep content above the bottom system bar
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((view, windowInsets) -> {
                    // Only the bottom inset is applied; left, right and the action-bar top padding
                    // set above are kept.
                    int systemBars = windowInsets.getSystemWindowInsetBottom();
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), systemBars);
                    return windowInsets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // getColor(int) is used without a theme argument, so the color comes straight from the
        // resources.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByIds();

        // Each extra may be absent; every field read here then stays null, and later checks such
        // as the one on SelectedPanchayatID handle that.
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
            AttendanceReceivedFrom = bundle.getString("AttendanceReceivedFrom");

        }

        // Returns at once. When both permissions are already held, it builds the location request,
        // starts updates and loads the map. Otherwise it asks for camera and location with request
        // code 1, and onRequestPermissionsResult continues from there.
        isPermissionGranted();

        // Registered for this activity's lifecycle, so back presses always go to onBackPressedNew
        // while the activity is started.
        OnBackPressedCallback callback1 = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back press here
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback1);

        // Gives today's date in day-month-year digits with no separators, in the India time zone,
        // so it can be matched with Attendance_AddedOn values stored in that form.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat currentdate = new SimpleDateFormat("ddMMyyyy", new Locale("en"));
        currentdate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        TodayDate = currentdate.format(new Date());

        // The database stays open for the polygon and attendance reads below and is closed after
        // the button state is decided.
        DataSources db = new DataSources(this);
        db.open();
        Sa05details = db.getSA05Details();

        // Only "Block", "District" and "State" load points here; a null or other value leaves the
        // list empty. In that case showlocation and CheckLocation retry the same choice and draw
        // or test nothing.
        if (AttendanceReceivedFrom != null && AttendanceReceivedFrom.equalsIgnoreCase("Block")) {
            polygonLatLogAndOrderIdDetailsList = db.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock();

        } else if (AttendanceReceivedFrom != null && (AttendanceReceivedFrom.equalsIgnoreCase("District") || AttendanceReceivedFrom.equalsIgnoreCase("State"))) {
            polygonLatLogAndOrderIdDetailsList = db.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict();

        }
        // Collects every row for today from both date forms. Its size then decides the screen: 0
        // rows means punch in, 1 row means punch out or done, and 2 or more rows means done.
        List<tbl_Attendance> executedlist = new ArrayList<>();
        // Without a person id no lookup is made, and AttendanceIn keeps its layout text.
        if (mPerticularPersonId != null) {
            List<tbl_Attendance> getAttandanceList = db.getSweeperAttendanceListForMaster(mPerticularPersonId);
            // With master rows, only rows whose Attendance_AddedOn equals the current date are
            // used, in either the compact or the slash form. For each match, that row's person id
            // is used to fetch the day's attendance.
            if (getAttandanceList != null && getAttandanceList.size() > 0) {
                for (int i = 0; i < getAttandanceList.size(); i++) {
                    if (getAttandanceList.get(i).getAttendance_AddedOn() != null) {
                        String dt = getAttandanceList.get(i).getAttendance_AddedOn();
                        // Example: a row stored in the compact form matches TodayDate directly; a
                        // row stored with slashes falls to the else branch and is compared with
                        // the slash form.
                        if (dt != null && dt.equalsIgnoreCase(TodayDate)) {
                            list = db.getTodayListofAttendence(dt, getAttandanceList.get(i).getAttendance_PersonID());
                            executedlist.addAll(list);
                        } else {
                            // yesterdayDate holds the current date (new Date()) in dd/MM/yyyy
                            // form, the same day as TodayDate with slashes.
                            SimpleDateFormat currentdate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                            currentdate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                            String yesterdayDate = currentdate1.format(new Date());
                            if (dt != null && dt.equalsIgnoreCase(yesterdayDate)) {
                                list = db.getTodayListofAttendence(dt, getAttandanceList.get(i).getAttendance_PersonID());
                                executedlist.addAll(list);
                            }
                        }
                    }
                }
            } else {
                // Without master rows the lookup is by this person's id: first in ddMMyyyy form,
                // then, only if that finds nothing, in dd/MM/yyyy form. The rows found by either
                // lookup are added to executedlist.
                list = db.getTodayListofAttendence(TodayDate, mPerticularPersonId);
                // The null check guards the first addAll. The second lookup's result is added
                // without a check, so it is assumed to be non-null.
                if (list != null) {
                    executedlist.addAll(list);
                }
                if (list == null || list.size() == 0) {
                    SimpleDateFormat currentdate1 = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                    currentdate1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String yesterdayDate = currentdate1.format(new Date());
                    list = db.getTodayListofAttendence(yesterdayDate, mPerticularPersonId);
                    executedlist.addAll(list);
                }
            }
            // Zero rows: nothing recorded today, so the button offers punch in.
            // ForPolygonMatchedAttendaceCapture later maps that label to type M.
            if (executedlist.size() == 0) {
                AttendanceIn.setText(getResources().getString(R.string.punchin_prd));
            } else if (executedlist.size() == 1) {
                // With exactly one row, an absent reason other than null, "" or "0" means the day
                // was closed as absent. The buttons and refresh view are hidden and the done text
                // is shown. A plain morning row instead turns the button blue with the punch-out
                // label, which maps to type E later.
                for (int i = 0; i < executedlist.size(); i++) {
                    if (executedlist.get(i).getAttendance_AbscentReason() != null && !executedlist.get(i).getAttendance_AbscentReason().equalsIgnoreCase("") && !executedlist.get(i).getAttendance_AbscentReason().equalsIgnoreCase("0")) {
                        isAttendanceDone = true;
                        AttendanceIn.setVisibility(View.GONE);
                        AttendanceOut.setVisibility(View.GONE);
                        ll_forSimRefreshMainView.setVisibility(View.GONE);
                        tv_toadayAttendence.setVisibility(View.VISIBLE);
                    } else {
                        AttendanceIn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
                        AttendanceIn.setText(getResources().getString(R.string.punchout_prd));
                    }
                }

            } else if (executedlist.size() == 2 || executedlist.size() > 2) {
                // Two or more rows, for example a morning and an evening entry, mean the day is
                // complete; isAttendanceDone keeps CheckLocation from starting another capture.
                isAttendanceDone = true;
                AttendanceIn.setVisibility(View.GONE);
                AttendanceOut.setVisibility(View.GONE);
                ll_forSimRefreshMainView.setVisibility(View.GONE);
                tv_toadayAttendence.setVisibility(View.VISIBLE);
            }
        }
        // Closed only after every read above; the lookups rely on this single open connection.
        db.close();

        // Cancelable, so the user can dismiss it before the first fix arrives.
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait Map is Loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(true);
        progressBar.show();

        // Wires the dashboard button and the long-press on the refresh view.
        getOnClickListener();

    }

    /**
     * Opens the dashboard as a new task with the old task cleared, so back from the dashboard does
     * not return here.
     */
    private void onBackPressedNew() {
        Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, SachivCommonDashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Map callback from loadMap. With fine location it enables the blue dot, draws the boundary
     * and registers location updates again if request, callback and client all exist. Without fine
     * location it asks for it with LOCATION_REQUEST_CODE.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            showlocation();
            // The three objects are set up by onConnected and receiveLocationCallBack; if the map
            // arrives first, the request is skipped here.
            if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            }

        } else {
            // Uses code 1001, which onRequestPermissionsResult does not handle, so granting from
            // this prompt only takes effect in later calls such as onResume.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    /**
     * Draws the boundary: it reloads the points if needed, sorts them by order id, parses them to
     * LatLng, and draws their convex hull when there are at least three. The sort is done in place
     * on the shared list, so CheckLocation later builds its points in this sorted order.
     */
    private void showlocation() {
        DataSources db = new DataSources(this);
        db.open();
        // Fetch the list of coordinates
        if (polygonLatLogAndOrderIdDetailsList == null || polygonLatLogAndOrderIdDetailsList.isEmpty()) {
            if (AttendanceReceivedFrom != null && AttendanceReceivedFrom.equalsIgnoreCase("Block")) {
                polygonLatLogAndOrderIdDetailsList = db.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock();

            } else if (AttendanceReceivedFrom != null && (AttendanceReceivedFrom.equalsIgnoreCase("District") || AttendanceReceivedFrom.equalsIgnoreCase("State"))) {
                polygonLatLogAndOrderIdDetailsList = db.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict();

            }
        }
        db.close();
        // An empty list, for example with an unknown AttendanceReceivedFrom, draws nothing and
        // logs nothing.
        if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {
            // Numeric ids sort by value: "2" comes before "10". If either id in a pair does not
            // parse, the pair is compared as text instead, where "10" comes before "2".
            Collections.sort(polygonLatLogAndOrderIdDetailsList, new Comparator<tbl_PolygonLatLogAndOrderIdDetails>() {
                @Override
                public int compare(tbl_PolygonLatLogAndOrderIdDetails o1, tbl_PolygonLatLogAndOrderIdDetails o2) {
                    try {
                        // Compare order ids numerically when they are numbers
                        int order1 = Integer.parseInt(o1.getOrderId());
                        int order2 = Integer.parseInt(o2.getOrderId());
                        return Integer.compare(order1, order2);
                    } catch (NumberFormatException e) {
                        // Handle the case where getOrderId() does not return a valid number
                        return o1.getOrderId().compareTo(o2.getOrderId());
                    }
                }
            });

            List<LatLng> polygonPoints = new ArrayList<>();

            // Coordinates are stored as strings; a value that does not parse throws
            // NumberFormatException, which is not caught in this method.
            for (tbl_PolygonLatLogAndOrderIdDetails details : polygonLatLogAndOrderIdDetailsList) {
                double lat = Double.parseDouble(details.getPhoto_Lattitude());
                double lng = Double.parseDouble(details.getPhoto_Longitude());
                polygonPoints.add(new LatLng(lat, lng));
            }

            // Check if we have enough points to form a polygon
            if (polygonPoints.size() >= 3) {
                // Draw the polygon on the map with a light green transparent fill
                List<LatLng> convexHull = computeConvexHull(polygonPoints);
                // The hull, not the raw point order, is drawn, so the outline never crosses
                // itself. The inside test in CheckLocation uses the raw points, so for a
                // non-convex boundary the drawn area and the tested area can differ.
                PolygonOptions polygonOptions = new PolygonOptions()
                        .addAll(convexHull) // Add all the polygon points
                        .strokeColor(Color.rgb(255, 0, 0)) // Red color for the border
                        .fillColor(Color.argb(80, 144, 238, 144)) // Light green with transparency (A=80)
                        .strokeWidth(4); // Set the width of the border stroke

                // Add the polygon to the map
                mMap.addPolygon(polygonOptions);

                // Move the camera to the first point of the hull
                LatLng initialPoint = convexHull.get(0);
                // Moves to the first hull point, which is the point with the smallest longitude
                // (ties broken by the smallest latitude), at zoom 18. CheckLocation later moves
                // the camera to the user.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initialPoint, 18)); // Zoom level 18 for closer view
            } else {
                // Fewer than three points cannot form an area, so nothing is drawn and location
                // checks still run against the raw list.
                Log.w("PolygonDraw", "Not enough points to draw a polygon.");
            }
        }

    }

    /**
     * Used for the single-permission location requests from onMapReady and
     * receiveLocationCallBack.
     */
    private static final int LOCATION_REQUEST_CODE = 1001;

    /**
     * Handles each location update: it dismisses the loading dialog, shows the accuracy, saves the
     * fix, redraws the marker, and decides whether the fix is inside the boundary. The first
     * inside fix while attendance is open starts the camera hand-off.
     */
    private void CheckLocation(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        // Dismissed on the first result, so the dialog covers only the wait for the first fix.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        // The last location of the batch is used; earlier locations in the same result are
        // ignored.
        currentLat = locationResult.getLastLocation().getLatitude();
        currentLong = locationResult.getLastLocation().getLongitude();
        accuracymain = locationResult.getLastLocation().getAccuracy();
        // Example: an accuracy of 12.345 is shown as " 12.35 " followed by the metre unit word.
        if (accuracymain != 0) {
            String meter = "मीटर";
            tv_datashow.setText(String.format(" %.2f " + meter, accuracymain));
        }
        // A latitude or longitude of exactly 0 is treated as no fix, so nothing is saved or
        // tested.
        if (currentLat != 0 && currentLong != 0) {
            DataSources db = new DataSources(PolyGonSachivMapAttendanceActivity.this);
            db.open();

            // Repeats the lazy load used in onCreate and showlocation, so a list still empty there
            // gets another try on each update.
            if (polygonLatLogAndOrderIdDetailsList == null || polygonLatLogAndOrderIdDetailsList.isEmpty()) {
                if (AttendanceReceivedFrom != null && AttendanceReceivedFrom.equalsIgnoreCase("Block")) {
                    polygonLatLogAndOrderIdDetailsList = db.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock();

                } else if (AttendanceReceivedFrom != null && (AttendanceReceivedFrom.equalsIgnoreCase("District") || AttendanceReceivedFrom.equalsIgnoreCase("State"))) {
                    polygonLatLogAndOrderIdDetailsList = db.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict();

                }
            }
            db.close();
            try {
                double markerLatitude = currentLat;
                double markerLongitude = currentLong;
                // With no boundary points the fix is not saved, no marker is drawn and attendance
                // is never allowed.
                if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {
                    List<LatLng> polygonPoints = new ArrayList<>();

                    for (tbl_PolygonLatLogAndOrderIdDetails details : polygonLatLogAndOrderIdDetailsList) {
                        double lat = Double.parseDouble(details.getPhoto_Lattitude());
                        double lng = Double.parseDouble(details.getPhoto_Longitude());
                        polygonPoints.add(new LatLng(lat, lng));
                    }

                    // The marker and the inside test use the same point, so what the user sees
                    // matches what is tested.
                    LatLng markerLocation = new LatLng(markerLatitude, markerLongitude);
                    // Check if the marker is inside the polygon
                    boolean isInside = isLocationInsidePolygon(markerLocation, polygonPoints);
                    // Uses the fix's own timestamp, formatted in the device time zone, not the
                    // current time.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String formattedDate = dateFormat.format(locationResult.getLastLocation().getTime());
                    // Saves the latest fix under "CurrentLocationMain" with the keys latitude,
                    // longitude and GPSTime, all as strings. apply() writes in the background, and
                    // each new fix overwrites the last one.
                    SharedPreferences.Editor editor = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE).edit();
                    editor.putString("latitude", "" + currentLat);
                    editor.putString("longitude", "" + currentLong);
                    editor.putString("GPSTime", formattedDate);
                    editor.apply();

                    // Removing the previous marker first keeps a single marker on the map.
                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }
                    // Add marker at current location
                    if (mMap != null) {
                        currentLocationMarker = mMap.addMarker(new MarkerOptions()
                                .position(markerLocation)
                                .title("आपकी लोकेशन") // Custom title
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)) // Custom color
                                .draggable(true));

                        // Gestures are re-enabled on every fix, and the camera follows the user at
                        // zoom 18.
                        mMap.getUiSettings().setAllGesturesEnabled(true);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 18));
                    }
                    // Inside: a capture starts only if one has not started already
                    // (isAttendanceAllow not "true") and the day is not finished. Outside: the
                    // flag is reset and the not-matched message is shown on every update.
                    if (isInside) {
                        // The flag is set before the hand-off. If the hand-off stops because the
                        // panchayat id is missing, later inside fixes do not repeat the toast
                        // until the user leaves and re-enters.
                        if (!isAttendanceAllow.equalsIgnoreCase("true") && !isAttendanceDone) {
                            isAttendanceAllow = "true";
                            tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                            tv_ForMatchSimDistance.setTextColor(getResources().getColor(R.color.lightBlue));
                            tv_ForMatchSimDistance.setText(getResources().getString(R.string.do_captureAttendance));

                            Toast.makeText(this, "Your Location is Matched !!", Toast.LENGTH_SHORT).show();
                            ForPolygonMatchedAttendaceCapture();
                        }
                    } else {
                        isAttendanceAllow = "false";
                        tv_ForMatchSimDistance.setVisibility(View.VISIBLE);
                        tv_ForMatchSimDistance.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        tv_ForMatchSimDistance.setText(getResources().getString(R.string.do_captureAttendance_notmatch_polygon));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the capture: it shows the attendance view, picks M for the punch-in label or E
     * otherwise, and opens the camera screen with every context extra. This screen then finishes,
     * so any later location update cannot start a second capture.
     */
    private void ForPolygonMatchedAttendaceCapture() {
        ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
        // Compared with the resource string, so the button text set in onCreate decides the type:
        // punch-in gives M, and punch-out or any other text gives E.
        if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
            AttendanceType = "M";
        } else {
            AttendanceType = "E";
        }

        // A null or empty panchayat id stops the hand-off with a toast, and no screen is opened.
        if (SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
            try {

                // Both targets get the same extras under the same keys; only the activity differs
                // by API level.
                if (isAndroidOreoOrHigher()) {
                    Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, DetectorActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else
            Toast.makeText(this, "GP Id Record not Found !!", Toast.LENGTH_SHORT).show();
    }

    // Function to calculate the cross product of two vectors (latitude, longitude)
    private double cross(LatLng o, LatLng a, LatLng b) {
        // Z-component of (a - o) × (b - o), with longitude as x and latitude as y. A positive
        // value means o→a→b turns counter-clockwise; 0 means the three points are collinear.
        // Example: o=(0,0), a=(1,0), b=(1,1) as (lng,lat) gives 1*1 - 0*1 = 1.
        return (a.longitude - o.longitude) * (b.latitude - o.latitude) - (a.latitude - o.latitude) * (b.longitude - o.longitude);
    }

    // Function to compute the convex hull using the monotone chain algorithm
    private List<LatLng> computeConvexHull(List<LatLng> points) {
        // Returns hull points in counter-clockwise order starting at the smallest longitude,
        // without repeating the first point. It sorts the list passed in, in place.
        int n = points.size();
        // Three points are returned unchanged and unsorted; the caller only reaches this method
        // with three or more.
        if (n <= 3) {
            return points; // If there are 3 or fewer points, return the original points as the convex hull.
        }

        // Sort the points lexicographically (by longitude, then latitude)
        points.sort(Comparator.comparingDouble((LatLng p) -> p.longitude).thenComparingDouble(p -> p.latitude));

        // Lower chain: as points are scanned in sorted order, the last point is dropped while the
        // last two and the new point fail to turn left. Because of the <= 0 test, collinear points
        // are dropped too.
        List<LatLng> hull = new ArrayList<>();

        // Build the lower hull
        for (LatLng point : points) {
            // Trace for (lng,lat) points (0,0),(0,1),(0.5,0.5),(1,0),(1,1): (0,1) is dropped at
            // (0.5,0.5), which is dropped at (1,0). The lower chain ends as (0,0),(1,0),(1,1).
            while (hull.size() >= 2 && cross(hull.get(hull.size() - 2), hull.get(hull.size() - 1), point) <= 0) {
                hull.remove(hull.size() - 1);
            }
            hull.add(point);
        }

        // Build the upper hull
        List<LatLng> upperHull = new ArrayList<>();
        // Upper chain: the same scan in reverse. For the example it ends as (1,1),(0,1),(0,0), and
        // the interior point (0.5,0.5) is dropped again.
        for (int i = points.size() - 1; i >= 0; i--) {
            LatLng point = points.get(i);
            // Same left-turn rule as the lower chain, applied while walking from the largest
            // longitude back to the smallest.
            while (upperHull.size() >= 2 && cross(upperHull.get(upperHull.size() - 2), upperHull.get(upperHull.size() - 1), point) <= 0) {
                upperHull.remove(upperHull.size() - 1);
            }
            upperHull.add(point);
        }

        // Combine the lower and upper hulls
        hull.remove(hull.size() - 1); // Remove the last point to avoid duplicates
        // Each chain's last point is the other chain's first point. Dropping both last points
        // gives the example result (0,0),(1,0),(1,1),(0,1).
        upperHull.remove(upperHull.size() - 1); // Remove the last point to avoid duplicates
        List<LatLng> result = new ArrayList<>();
        result.addAll(hull); // Add the lower hull
        result.addAll(upperHull); // Add the upper hull

        // Returns a new list; the input list stays sorted by the earlier call.
        return result;
    }

    /**
     * Stops updates while the activity is in the background; onResume registers them again when
     * all three location objects exist.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stop location updates when the activity is no longer in focus
        if (mFusedLocationClient != null) {
            // The client exists only once receiveLocationCallBack has run, and then the callback
            // exists too.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }


    /**
     * Handles only request code 1, the camera-plus-location request from isPermissionGranted.
     * Results for LOCATION_REQUEST_CODE reach this switch with no matching case and do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: { // This case handles both camera and location permissions

                // An empty result array means the request was interrupted; it is treated as a
                // denial.
                if (grantResults.length > 0) {
                    boolean allPermissionsGranted = true;

                    // Check if all permissions are granted
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                            break;
                        }
                    }

                    // Any single denial blocks setup; the map and location updates start only when
                    // every requested permission is granted.
                    if (allPermissionsGranted) {
                        // All permissions granted, proceed with the map operations
                        onConnected();
                        // onConnected must run before this call, so its 5 s request is already set
                        // and the 10 s default in receiveLocationCallBack is not used.
                        receiveLocationCallBack(); // Start receiving location updates
                        loadMap(); // Load map after both permissions are granted
                    } else {
                        // At least one permission was denied, show a message or handle accordingly
                        Toast.makeText(this, "सभी अनुमतियाँ आवश्यक हैं, कृपया अनुमति दें..", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Permission denial or empty result array
                    Toast.makeText(this, "अनुमतियाँ अस्वीकार की गईं.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Builds a high-accuracy request for a fix every 5 s and at most one every 3 s. It replaces
     * any existing request, so it must run before receiveLocationCallBack.
     */
    public void onConnected() {
        // API 31 and above use LocationRequest.Builder; older levels use create() with setters for
        // the same 5 s, 3 s and high-accuracy values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000)
                    .setMinUpdateIntervalMillis(3000)
                    .build();
        } else {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(5000);
            mLocationRequest.setFastestInterval(3000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }

    }

    /**
     * Looks up the map fragment by id; getMapAsync later calls onMapReady on this activity.
     */
    void loadMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        } else {
            Toast.makeText(this, "Map not found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Creates the client, request and callback only when each is missing, then registers for
     * updates on the main looper. Running on the main looper lets CheckLocation touch views
     * directly.
     */
    private void receiveLocationCallBack() {
        // Initialize FusedLocationProviderClient if null
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        // Initialize LocationRequest if null
        if (mLocationRequest == null) {
            // Fallback of 10 s with a 5 s minimum, used only if onConnected has not set a request.
            mLocationRequest = new LocationRequest.Builder(
                    LocationRequest.PRIORITY_HIGH_ACCURACY, 10 * 1000) // Update interval of 10 seconds
                    .setMinUpdateIntervalMillis(5 * 1000) // Minimum time interval between updates, in milliseconds
                    .build();
        }
        // Initialize LocationCallback if null
        if (mLocationCallback == null) {
            // Created once and kept, so onPause and onResume remove and re-add the same callback
            // object.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Results with no locations are filtered out, so CheckLocation always has a
                    // last location to read.
                    if (locationResult != null && !locationResult.getLocations().isEmpty()) {
                        CheckLocation(locationResult);
                    }
                }
            };
        }
        // Check for location permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        } else {
            // Also uses code 1001, which the permission result handler does not process.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }

    }

    /**
     * Needs both camera and fine location. When both are held it runs the same setup as the
     * permission result does; otherwise it asks for both with request code 1.
     */
    public boolean isPermissionGranted() {
        boolean isCameraGranted = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isLocationGranted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (isCameraGranted && isLocationGranted) {
            Log.v("Inspection TAG", "Permissions Granted");
            onConnected();
            receiveLocationCallBack(); // Start location updates
            loadMap(); // Load the map after permissions are verified
            return true;
        } else {
            Log.v("Inspection TAG", "Permissions Revoked");
            // The result of this request comes back through onRequestPermissionsResult, case 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * Sets the two click handlers. The long-press handler returns true, so the event is consumed
     * with no other effect.
     */
    private void getOnClickListener() {
        // Opens the dashboard without clearing the task, unlike the back-press path.
        dashboard.setOnClickListener(v -> {
            startActivity(new Intent(PolyGonSachivMapAttendanceActivity.this, SachivCommonDashboardActivity.class));
            finish();
        });

        ll_forRefreshSimLocation.setOnLongClickListener(v -> true);
    }

    /**
     * Starts the capture in two cases: when the location has matched, or when the button already
     * shows punch-out. Otherwise it shows an out-of-premises alert that has to be dismissed.
     */
    private void AfterMatchDistanceCurrLocation() {
        // Same hand-off as ForPolygonMatchedAttendaceCapture, but without the panchayat id check.
        if (isAttendanceAllow.equalsIgnoreCase("true")) {
            if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                AttendanceType = "M";
            } else {
                AttendanceType = "E";
            }
            if (isAndroidOreoOrHigher()) {

                Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, CameraNewPRDActivity.class);
                intent.putExtra("mCommonId", mCommonId);
                intent.putExtra("FromPersonList", forwhat);
                intent.putExtra("AttendanceType", AttendanceType);
                intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                intent.putExtra("mDesignationId", mDesignationId);
                intent.putExtra("PLocation_Distance", distanceMain);
                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, DetectorActivity.class);
                intent.putExtra("mCommonId", mCommonId);
                intent.putExtra("FromPersonList", forwhat);
                intent.putExtra("AttendanceType", AttendanceType);
                intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                intent.putExtra("mDesignationId", mDesignationId);
                intent.putExtra("PLocation_Distance", distanceMain);
                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
                startActivity(intent);
                finish();
            }
        } else {
            // Reached only when the fix did not match; only a punch-out label may still go on to
            // the camera.
            if (AttendanceIn.getText().toString() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchout_prd))) {
                if (AttendanceIn.getText() != null && AttendanceIn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.punchin_prd))) {
                    AttendanceType = "M";
                } else {
                    AttendanceType = "E";
                }
                if (isAndroidOreoOrHigher()) {
                    Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, CameraNewPRDActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PolyGonSachivMapAttendanceActivity.this, DetectorActivity.class);
                    intent.putExtra("mCommonId", mCommonId);
                    intent.putExtra("FromPersonList", forwhat);
                    intent.putExtra("AttendanceType", AttendanceType);
                    intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent.putExtra("IsManualAttendanceId", IsManualAttendanceId);
                    intent.putExtra("mDesignationId", mDesignationId);
                    intent.putExtra("PLocation_Distance", distanceMain);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Not cancelable, so OK is the only way to close the alert.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("Alert !!");
                builder1.setMessage(getResources().getString(R.string.outofpremises));
                builder1.setCancelable(false);
                builder1.setPositiveButton("OK", (dialog, id) -> dialog.dismiss());
                AlertDialog alert = builder1.create();
                alert.show();
            }
        }
    }

    /**
     * Handles the document picker result: it copies the chosen file into the files directory, adds
     * a row with its name to pdfContainer, and records a tbl_AttendancePhoto entry with the
     * current fix and time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, such as 0 from the date-settings screen opened in onResume, are
        // ignored.
        if (requestCode == SELECT_DOC) {
            // A cancelled pick or a result with no data leaves the list and views unchanged.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri pdfUri = data.getData();

                String pdfName = "";

                try {
                    // Copy the selected document into the app's files directory
                    InputStream is = getContentResolver().openInputStream(pdfUri);
                    // The display name comes from the first row of the provider's query.
                    Random rnd = new Random();
                    int value = rnd.nextInt(10000);
                    Cursor returnCursor = getContentResolver().query(pdfUri, null, null, null, null);
                    returnCursor.moveToFirst();
                    pdfName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    // Keep only the last path segment so the copy stays inside the files directory
                    pdfName = new File(pdfName).getName();

                    // A file with the same name is deleted first, so picking the same name twice
                    // replaces the earlier copy.
                    File filePath = new File(getFilesDir(), pdfName);
                    if (filePath.exists()) {
                        filePath.delete();
                    }
                    // Copies in 1 KB chunks until read returns -1. An IOException skips the rest,
                    // and the streams are not closed on that path.
                    OutputStream outputStream = new FileOutputStream(filePath);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    // mFilePath is set only after the copy exists. If the copy fails, it keeps its
                    // earlier value, which may be empty or point to a previous file.
                    if (filePath.exists()) {
                        mFilePath = filePath.getPath();
                        pdfName = filePath.getName();
                    }

                    is.close();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An empty path shows "File Path not Found" and adds nothing.
                if (mFilePath != null && !mFilePath.equalsIgnoreCase("")) {

                    // Inflate view
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    // Inflated without a parent; it is attached to pdfContainer at the end of this
                    // block.
                    View addView = layoutInflater.inflate(R.layout.item_pdf_view, null);

                    // Retrieve elements
                    TextView tvPdfName = addView.findViewById(R.id.tv_pdfName);
                    ImageView closePdf = addView.findViewById(R.id.iv_removePdf);

                    // Set text
                    tvPdfName.setText(pdfName);
                    if (addPdfButton != null) {
                        addPdfButton.setVisibility(View.GONE);
                    }
                    // getPackageInfo for this app's own package name; if it fails, info stays null
                    // and the next line dereferences it.
                    PackageInfo info = null;
                    try {
                        info = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String version = info.versionName;
                    // Timestamp in day-month-year with hyphens and 24-hour time, in the India time
                    // zone. It is used for both the added-on and clicked-on fields.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat currentdate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", new Locale("en"));
                    currentdate.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    String formattedDate = currentdate.format(new Date());
                    tbl_AttendancePhoto tblAttendancePhoto = new tbl_AttendancePhoto();
                    tblAttendancePhoto.setAttPhoto_Filenmae(pdfName);
                    tblAttendancePhoto.setAttPhoto_Path(mFilePath);
                    // The local path is also stored as the server path.
                    tblAttendancePhoto.setAttPhoto_ServerPath(mFilePath);
                    tblAttendancePhoto.setAppVersion(version);
                    tblAttendancePhoto.setAttPhoto_AddedON(formattedDate);
                    tblAttendancePhoto.setAttPhoto_ClickedOn(formattedDate);
                    // The adder id comes from the user record read in onCreate.
                    tblAttendancePhoto.setAttPhoto_IsAddedBy(Sa05details.getPerson_Id() + "");
                    // The latest fix is used; before any fix these fields become the text "null".
                    tblAttendancePhoto.setAttPhoto_Lattitude(currentLat + "");
                    tblAttendancePhoto.setAttPhoto_Longitude(currentLong + "");
                    mImageList.add(tblAttendancePhoto);

                    //Delete image from List
                    closePdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (addPdfButton != null) {
                                addPdfButton.setVisibility(View.VISIBLE);
                            }
                            tvPdfName.setText("");
                            ((ViewGroup) view.getParent()).removeAllViews();
                            // Clears every pending entry and restores the add button, so only one
                            // document is kept at a time.
                            mImageList.clear();
                        }
                    });

                    // Add container
                    pdfContainer.addView(addView);
                } else {
                    // Shown when no copy exists.
                    Toast.makeText(this, "File Path not Found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Must run before onCreate's attendance checks, which use AttendanceIn, AttendanceOut, the
     * refresh view and the done text.
     */
    private void FindViewByIds() {
        tv_toadayAttendence = findViewById(R.id.tv_toadayAttendence);
        ll_TakeAttendaceMainView = findViewById(R.id.ll_TakeAttendaceMainView);
        tv_ForMatchSimDistance = findViewById(R.id.tv_ForMatchSimDistance);
        ll_forSimRefreshMainView = findViewById(R.id.ll_forSimRefreshMainView);
        ll_forRefreshSimLocation = findViewById(R.id.ll_forRefreshSimLocation);
        AttendanceIn = findViewById(R.id.AttendanceIn);
        AttendanceOut = findViewById(R.id.AttendanceOut);
        dashboard = findViewById(R.id.dashboard);
        tv_datashow = findViewById(R.id.tv_datashow);
    }

    /**
     * Registers location updates again after onPause, then checks developer options, location
     * services and automatic time. The attendance view is shown only when automatic time is on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the objects already exist when permissions were granted in onCreate,
        // so updates are registered here as well.
        if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        }
        try {
            // Runs on every resume, so the alerts come back each time the user returns without
            // changing the setting.
            IsDeveloperModeIsOn();
            if (!canGetLocation()) {
                showSettingsAlert();
            }
            try {
                // AUTO_TIME equal to 0 means network-provided time is off. The dialog then opens
                // the date settings, and the attendance view is not made visible in this call.
                if (android.provider.Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
                    SweetAlertDialog dailog = new SweetAlertDialog(PolyGonSachivMapAttendanceActivity.this);
                    dailog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    dailog.setTitle(getResources().getString(R.string.your_date_time_is_wrong));
                    dailog.setCanceledOnTouchOutside(false);
                    dailog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                        try {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            PolyGonSachivMapAttendanceActivity.this.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    });
                    dailog.show();

                } else {
                    // Visible only when automatic time is on; ForPolygonMatchedAttendaceCapture
                    // also makes it visible on a match.
                    ll_TakeAttendaceMainView.setVisibility(View.VISIBLE);
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception exception) {
            exception.getMessage();
        }

    }

    /**
     * When developer options are on, shows a dialog that cannot be cancelled and whose button
     * opens the developer settings screen. Nothing here blocks the rest of the screen.
     */
    private void IsDeveloperModeIsOn() {
        if (Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            //DEVELOPER MODE is enabled
            // AlertDialog asking the user to turn developer options off.
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
            builder1.setCancelable(false);
            builder1.setPositiveButton(" Turn Off ",
                    (dialog, which) -> {

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        Intent i = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                        startActivity(i);
                    });
            final AlertDialog alert1 = builder1.create();
            alert1.show();
            // The button exists only after show(), so the color is set afterwards.
            alert1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
        }
    }

    /**
     * Not cancelable; OK opens the system location settings, and onResume checks again when the
     * user returns.
     */
    public void showSettingsAlert() {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(PolyGonSachivMapAttendanceActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        alertDialog.show();
    }

    /**
     * True when either the GPS or the network provider is enabled; a provider that throws counts
     * as disabled.
     */
    public boolean canGetLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean GpsStatus = false;
        try {
            GpsStatus = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean NetworkStatus = false;
        try {
            NetworkStatus = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: GPS off and network on returns true, so no settings alert is shown.
        return NetworkStatus || GpsStatus;
    }

    /**
     * Adds nothing beyond the superclass; location updates are removed in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The polygon is closed between the last and first points, and edges are treated as
     * great-circle segments because geodesic is true. A point on an edge is not guaranteed to
     * count as inside.
     */
    public boolean isLocationInsidePolygon(LatLng location, List<LatLng> polygonPoints) {
        return PolyUtil.containsLocation(location, polygonPoints, true);
    }

}

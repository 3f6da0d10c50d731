/*
 * Records a panchayat building's location. Fused location readings are drawn on a map, and while a
 * reading's accuracy is within 21 metres the user may take one outside photo (type 1) and one
 * inside photo (type 2), each stamped with coordinates, time and address. The first photo starts a
 * 40-second countdown; at zero a lone photo is dropped, and a pair loses its remove icons. Saving
 * needs the current reading within 25 metres of a photo's reading. It then writes the record and
 * photos to the local database, uploads each photo in 1 MB chunks in the background, and posts the
 * record. mImagesList and the latest-reading fields tie these steps together.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.chrisbanes.photoview.PhotoView;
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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhotoForPaymentGateway;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that getMapAsync, called from both onCreate and loadMap, hands
 * the map to onMapReady; the map can therefore be delivered more than once.
 */
public class UpdateMapLocationPRDActivity extends FragmentActivity implements OnMapReadyCallback {
    ImageView iv_click_pic, iv_click_pic2;
    LinearLayout ll_forImageContainer_1, ll_forImageContainer_2, ll_cameraMainView, ll_cameraMainView2,ll_forContainView;
    TextView tv_forNote,tv_forNote2;
    AppCompatButton btn_SaveLocationData;
    /**
     * One record per photo taken. Type "1" entries belong to container 1 and type "2" entries to
     * container 2. checkValidation needs at least two entries, and the save path reads each
     * entry's coordinates by its type.
     */
    List<tbl_PanchayatPhotoForPaymentGateway> mImagesList = new ArrayList<>();
    /**
     * User record read from DataSources.getSA05Details in onCreate. It supplies the person,
     * district, block and post ids, and the fallback panchayat id when no mPanchayatId extra was
     * passed.
     */
    User Sa05details;
    /**
     * Built by onConnected once permissions are granted. onMapReady only requests updates when
     * this is non-null, so a map that arrives before permission is granted registers nothing.
     */
    LocationRequest mLocationRequest;
    private GoogleMap mMap;
    /**
     * Red marker for the newest reading; CheckLocation removes it and adds a new one on every
     * reading, so at most one exists.
     */
    private Marker currentLocationMarker;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;


    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them;
     * addCircle clears it before adding, so it holds at most one circle.
     */
    static List<Circle> mCircleList = new ArrayList<>();

    /**
     * Null until the first reading arrives in CheckLocation; drawTextOnBitmap substitutes 0.0
     * while they are null, and getClickImageList stores them through String.valueOf, giving
     * "null".
     */
    private Double currentLat, currentLon;
    /**
     * Used both as the startActivityForResult request code and as the photo type id: 1 for the
     * outside photo shown in container 1.
     */
    private static int Attachment_For_PhotoOutside = 1;
    /**
     * Request code and photo type 2, the inside photo shown in container 2.
     */
    private static int Attachment_For_PhotoInside = 2;
    /**
     * Shown at the end of onCreate and dismissed by the first CheckLocation, which then sets it to
     * null so later readings skip the dismissal.
     */
    private ProgressDialog progressBar;
    String fileName;
    Bundle bundle;
    /**
     * Panchayat id from the intent; when null or empty, the user's own panchayat id from
     * Sa05details is used for both the photo and the location record.
     */
    String mPanchayatId = null;
    String DesignationId, mPerticularPersonId, ForwhatPanchayat = "";
    /**
     * Created once by startTimer on the main thread; while null, the countdown loop has never
     * started and onDestroy has nothing to remove.
     */
    private Handler handler;
    LinearLayout ll_datashow;
    TextView timerText, tv_datashow,tv_PendingVerify;

    /**
     * Counts the readings within the limit while the form is showing; its parity picks red (even)
     * or blue (odd) for the accuracy text, so the readout flashes as new readings arrive.
     */
    int colorToggleCount = 0;
    /**
     * Accuracy limit in metres (21). Photo taking and the save button depend on it, and addCircle
     * also uses it as the radius of the circle drawn around the current position.
     */
    float mapDistanceMain = 21;
    /**
     * Accuracy in metres of the newest reading. It starts at 0, which passes every "greater than
     * the limit" check until the first reading replaces it.
     */
    float currentAccuracy = 0;

    /**
     * Seconds left on the photo countdown. startTimer and getClickImageList set it to 40, and
     * timerRunnable counts it down to 0.
     */
    private int elapsedSeconds = 40;
    /**
     * True while the countdown should advance. timerRunnable clears it at zero, and
     * getClickImageList sets it again when a new photo arrives after time ran out.
     */
    private boolean isTimerRunning = false;
    /**
     * Runs once a second on the main thread via handler. It shows the remaining seconds and, while
     * running and accuracy is within the limit, takes one second off. At zero it applies the photo
     * rule: one photo is discarded, two are locked.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            System.out.println("Running ..");
            runOnUiThread(() -> {
                if (elapsedSeconds >= 0) {
                    // The value is shown before it is lowered, so the first tick after a start
                    // reads "00:40" and the tick that reaches zero first reads "00:1".
                    timerText.setText("00:" + elapsedSeconds);
                }
            });

            // When the countdown is not running, the runnable only reposts itself further down, so
            // the loop keeps ticking without changing anything.
            if (isTimerRunning) {
                // Check if accuracy is within the limit
                if (currentAccuracy <= mapDistanceMain) {
                    if (elapsedSeconds >= 0) {
                        elapsedSeconds -= 1;
                        // Reaching 0 stops the countdown; elapsedSeconds stays at 0, which
                        // getClickImageList checks to restart it at 40 for the next photo.
                        if (elapsedSeconds == 0) {
                            isTimerRunning = false;
                            runOnUiThread(() -> {
                                timerText.setText("Time is Over..!!");
                            });
                            // A single photo at time-out is thrown away. Whichever container holds
                            // its thumbnail is emptied and the list is cleared, so the user must
                            // start again with a new first photo.
                            if (mImagesList != null && !mImagesList.isEmpty()) {
                                if (mImagesList.size() == 1) {
                                    if (ll_forImageContainer_1.getChildCount() > 0) {
                                        // Only the thumbnail views and list entries are dropped
                                        // here; the image file written by onActivityResult stays
                                        // on disk.
                                        ll_forImageContainer_1.removeAllViews();
                                        mImagesList.clear();
                                    }
                                    if (ll_forImageContainer_2.getChildCount() > 0) {
                                        ll_forImageContainer_2.removeAllViews();
                                        mImagesList.clear();
                                    }
                                } else if (mImagesList.size() == 2) {
                                    // Each child of the container is a thumbnail RelativeLayout
                                    // built in onActivityResult; the same search is repeated for
                                    // container 2 below.
                                    for (int i = 0; i < ll_forImageContainer_1.getChildCount(); i++) {
                                        View ll_View_Main = ll_forImageContainer_1.getChildAt(i);

                                        if (ll_View_Main instanceof RelativeLayout) {
                                            RelativeLayout mRelativeLayout = (RelativeLayout) ll_View_Main;
                                            for (int j = 0; j < mRelativeLayout.getChildCount(); j++) {
                                                View cross = mRelativeLayout.getChildAt(j);
                                                if (cross.getTag() != null) {
                                                    if (cross.getTag().equals("crossImage")) {
                                                        mRelativeLayout.removeView(cross);
                                                        // Each thumbnail frame holds one cross icon, so the
                                                        // search stops once it is removed; removal also
                                                        // shifts the later children's indexes.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    for (int i = 0; i < ll_forImageContainer_2.getChildCount(); i++) {
                                        View ll_View_Main = ll_forImageContainer_2.getChildAt(i);

                                        if (ll_View_Main instanceof RelativeLayout) {
                                            RelativeLayout mRelativeLayout = (RelativeLayout) ll_View_Main;
                                            for (int j = 0; j < mRelativeLayout.getChildCount(); j++) {
                                                View cross = mRelativeLayout.getChildAt(j);
                                                if (cross.getTag() != null) {
                                                    if (cross.getTag().equals("crossImage")) {
                                                        mRelativeLayout.removeView(cross);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Pause the timer when accuracy exceeds the threshold
                    runOnUiThread(() -> {
                        // Shows the paused seconds with a Hindi note that accuracy is too high, in
                        // orange; the colour is not set back here once accuracy recovers.
                        timerText.setText("00:" + elapsedSeconds + " लोकेशन एक्यूरेसी अधिक है.." );
                        timerText.setTextColor(getResources().getColor(R.color.orangebackground));
                    });
                }
            }
            // Reposted on every run, so the one-second loop lasts until onDestroy removes it. This
            // lets getClickImageList restart the countdown just by resetting the fields.
            handler.postDelayed(this, 1000); // Repeat every second
        }
    };

    String ForIsSachiv, Forwhat;
    LinearLayout ll_timerWarningLayout;
    String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Location callbacks are delivered on the main looper, so none can run before onCreate
        // returns; every field set further down is ready by the first CheckLocation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_map_location_prdactivity);
        // handle edge-to-edge...........................................................................
        try {
            // On API 34 and later, the root layout gets top padding equal to the theme's action
            // bar height, and bottom padding from the system window inset delivered to the
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] aar = new int[]{android.R.attr.actionBarSize};
                    TypedArray tArray = obtainStyledAttributes(typedValue.resourceId, aar);
                    // -1 is the fallback if the attribute has no dimension; the padding would then
                    // be -1 pixels.
                    int actionBarSize = tArray.getDimensionPixelSize(0, -1);
                    tArray.recycle();

                    LinearLayoutCompat root = findViewById(R.id.rootLayout);
                    root.setPadding(0, actionBarSize, 0, 0);
                }

                // Each inset pass overwrites only the bottom padding, keeping the action-bar top
                // padding set above; the insets are consumed so child views do not pad for them
                // again.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    final int bottomInsets = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(),
                            v.getPaddingTop(),
                            v.getPaddingRight(),
                            bottomInsets);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            // Handle the NotFoundException
            e.printStackTrace();
        }
        // Status bar colour is applied on every API level, outside the API 34 block.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // handle edge-to-edge...........................................................................
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // First request for the map; loadMap issues a second one once permissions are granted, so
        // onMapReady can run twice.
        mapFragment.getMapAsync(this);
        // Views must be looked up before anything that reaches CheckLocation or the click
        // handlers, which use these fields without null checks.
        FindViewByIds();

        // Runs before mLocationCallback is assigned at the end of onCreate, so
        // receiveLocationCallBack creates and registers its own callback. onCreate then keeps
        // that callback, and onMapReady registers the same one.
        isPermissionGranted();

        // HH gives hours 0–23; the date is fixed to Asia/Kolkata and uses English digits.
        SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        df1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // Stored in currentDate; SavePanchyatData formats a fresh time in the same way before
        // saving, so this value is overwritten then.
        currentDate = df1.format(new Date());
        // When permissions were not yet granted, receiveLocationCallBack has not run; the client
        // is created here so onMapReady can use it later.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }

        // All six extras may be absent; each one left null selects a fallback further on (own
        // panchayat, own person id, normal mode, common back page).
        bundle = getIntent().getExtras();
        if (bundle != null) {
            DesignationId = bundle.getString("DesignationId");
            mPerticularPersonId = bundle.getString("mPerticularPersonId");
            // This extra turns on the read-only "verification pending" mode below when its value
            // is "ForVerificationIsPending".
            ForwhatPanchayat = bundle.getString("ForVerificationIsPending");
            mPanchayatId = bundle.getString("mPanchayatId");
            ForIsSachiv = bundle.getString("ForIsSachiv");
            Forwhat = bundle.getString("Forwhat");
        }
        DataSources mDataSources = new DataSources(this);
        mDataSources.open();
        // The DataSources connection is opened only for these reads and closed straight after;
        // later database work opens its own instance.
        Sa05details = mDataSources.getSA05Details();
        // Stored panchayat location; CheckLocation shows only the first entry as the orange "Old
        // Panchayat Location" marker.
        LocationList = mDataSources.getListOf_tbl_PanchayatLocation();
        mapDistanceMain = 21;
        mDataSources.close();
        // Pending mode hides the photo form, the save button and the timer warning, and shows the
        // pending-verification text with the live accuracy readout.
        if (ForwhatPanchayat != null && !ForwhatPanchayat.equalsIgnoreCase("") && ForwhatPanchayat.equalsIgnoreCase("ForVerificationIsPending")) {
            ll_forContainView.setVisibility(View.GONE);
            btn_SaveLocationData.setVisibility(View.GONE);
            ll_timerWarningLayout.setVisibility(View.GONE);
            tv_PendingVerify.setVisibility(View.VISIBLE);
            ll_datashow.setVisibility(View.VISIBLE);
        } else {
            // Normal mode shows the form and the timer warning. The save button starts hidden, and
            // CheckLocation shows it once a reading is within the limit.
            ll_timerWarningLayout.setVisibility(View.VISIBLE);
            ll_forContainView.setVisibility(View.VISIBLE);
            ll_datashow.setVisibility(View.VISIBLE);
            btn_SaveLocationData.setVisibility(View.GONE);
            tv_PendingVerify.setVisibility(View.GONE);
        }

        // Note texts for the two photo slots; checkValidation shows the same strings as toasts
        // when a slot is empty.
        tv_forNote.setText(getResources().getString(R.string.note_take_panchyat_bhavan_photos_as_front_left_and_right_gate));
        tv_forNote2.setText(getResources().getString(R.string.note_take_panchyat_bhavan_photos_as_front_left_and_right_laptop));
        tv_PendingVerify.setText(getResources().getString(R.string.You_are_not_verified_1_new));



        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Version name is sent with the location record as AppVersion.
        versionName = pInfo.versionName;


        onClickListner();

        // Enabled from the start, so every back press goes through the exit confirmation instead
        // of finishing directly.
        OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);

        // Cancelable spinner shown until the first reading reaches CheckLocation, which dismisses
        // it.
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please wait Map is Loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(true);
        progressBar.show();
        // Passes every result straight to CheckLocation; it is made only when
        // receiveLocationCallBack has not already made one, and onMapReady registers whichever
        // exists.
        if (mLocationCallback == null) {
            // Unlike the callback in receiveLocationCallBack, this one does not check for an empty
            // result before calling CheckLocation.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    CheckLocation(locationResult);
                }
            };
        }
    }

    /**
     * Routes the back gesture to the confirmation dialog.
     */
    private void onBackPressedNew() {
        AlertForFinish();
    }

    /**
     * Wires the two photo buttons and the save button. Both photo buttons need accuracy within the
     * limit and an empty slot before opening the camera.
     */
    private void onClickListner() {
        iv_click_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an accuracy of 23.456 m against the 21 m limit shows " 23.46 meter"
                // with a Hindi note that accuracy must be under 21.0 metres.
                if (currentAccuracy > mapDistanceMain) {
                    Toast.makeText(UpdateMapLocationPRDActivity.this,
                            "आपकी लोकेशन एक्यूरेसी अधिक है :- " + String.format(" %.2f meter", currentAccuracy) + "  ( एक्यूरेसी - '" + mapDistanceMain + "' मीटर से कम होनी चाहिए ) ", Toast.LENGTH_SHORT).show();

                } else {
                    // A slot holds one photo; a second tap after its thumbnail exists shows the
                    // "can't click photo" message.
                    if (mImagesList != null && ll_forImageContainer_1.getChildCount() == 1) {
                        Toast.makeText(UpdateMapLocationPRDActivity.this, "" + getResources().getString(R.string.cant_click_photo_new), Toast.LENGTH_SHORT).show();
                    } else {

                        // The camera result comes back later in onActivityResult with request code
                        // 1, which adds the thumbnail and the list entry.
                        CameraXWork(Attachment_For_PhotoOutside);

                        // The camera has only been launched here, so the count is the one before
                        // this photo is added; handleImageRemoval re-enables the button after a
                        // removal.
                        if (ll_forImageContainer_1.getChildCount() > 0) {
                            iv_click_pic.setEnabled(false);
                        } else {
                            iv_click_pic.setEnabled(true);
                        }

                    }
                }
            }
        });

        iv_click_pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentAccuracy > mapDistanceMain) {
                    Toast.makeText(UpdateMapLocationPRDActivity.this,
                            "आपकी लोकेशन एक्यूरेसी अधिक है :- " + String.format(" %.2f meter", currentAccuracy) + "  ( एक्यूरेसी - '" + mapDistanceMain + "' मीटर से कम होनी चाहिए ) ", Toast.LENGTH_SHORT).show();

                } else {
                    if (mImagesList != null && ll_forImageContainer_2.getChildCount() == 1) {
                        Toast.makeText(UpdateMapLocationPRDActivity.this, "" + getResources().getString(R.string.cant_click_photo_new), Toast.LENGTH_SHORT).show();
                    } else {

                        // Request code 2 routes the result to the inside-photo branch of
                        // onActivityResult and container 2.
                        CameraXWork(Attachment_For_PhotoInside);

                        if (ll_forImageContainer_2.getChildCount() > 0) {
                            iv_click_pic2.setEnabled(false);
                        } else {
                            iv_click_pic2.setEnabled(true);
                        }
                    }
                }
            }
        });

        // Save flow: checkValidation, then the accuracy limit, then the distance between the
        // current position and a photo's stored coordinates, and finally GoToSaveLocation.
        btn_SaveLocationData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkValidation shows its own toast when it fails, so nothing else is shown
                // here.
                if (checkValidation()) {
                    // The limit is checked again because accuracy may have worsened since the
                    // button was shown; CheckLocation does not hide it when that happens.
                    if (currentAccuracy > mapDistanceMain) {
                        new AlertDialog.Builder(UpdateMapLocationPRDActivity.this).setMessage("आपकी लोकेशन एक्यूरेसी अधिक है : " + String.format(" %.2f meter", currentAccuracy) + " (एक्यूरेसी :'" + mapDistanceMain + "' मीटर से कम होनी चाहिए )")
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    } else {
                        if (mImagesList != null && !mImagesList.isEmpty()) {
                            // Coordinates are stored as text on the photo records; parseCoordinate
                            // turns "null" or non-numeric text into null, which sends the check to
                            // a later branch.
                            Double outsideLat = null, outsideLon = null, insideLat = null, insideLon = null;
                            for (tbl_PanchayatPhotoForPaymentGateway photo : mImagesList) {
                                if (photo.getPG_PhotoType_Id() != null) {
                                    // With two entries of the same type, the later one in the list
                                    // wins.
                                    switch (photo.getPG_PhotoType_Id()) {
                                        case "1":
                                            outsideLat = parseCoordinate(photo.getPG_Lattitude_OutSide());
                                            outsideLon = parseCoordinate(photo.getPG_Longitude_OutSide());
                                            break;
                                        case "2":
                                            insideLat = parseCoordinate(photo.getPG_Lattitude_InSide());
                                            insideLon = parseCoordinate(photo.getPG_Longitude_InSide());
                                            break;
                                    }
                                }
                            }

                            // The inside photo (type 2) is preferred; the outside photo is used
                            // only when the inside one has no usable coordinates. A current
                            // position of exactly 0.0 counts as missing.
                            if (insideLat != null  && insideLon!= null && currentLat != null && currentLon != null &&  currentLat!= 0.0 && currentLon != 0.0) {
                                float[] results = new float[1];
                                // Location.distanceBetween puts the distance in metres into
                                // results[0].
                                Location.distanceBetween(insideLat, insideLon, currentLat, currentLon, results);
                                float distanceMeters = results[0];

                                // Example: a photo taken 18.3 m from the current position passes
                                // and saving starts; at 31.7 m, showDistanceAlert shows 31.7 and
                                // nothing is saved.
                                if (distanceMeters <= 25) {
                                    GoToSaveLocation();
                                } else {
                                    showDistanceAlert(distanceMeters);
                                }
                            } else if (outsideLat != null && outsideLon!= null && currentLat != null && currentLon != null&&  currentLat!= 0.0 && currentLon != 0.0) {
                                float[] results = new float[1];
                                Location.distanceBetween(outsideLat, outsideLon, currentLat, currentLon, results);
                                float distanceMeters = results[0];

                                if (distanceMeters <= 25) {
                                    GoToSaveLocation();
                                } else {
                                    showDistanceAlert(distanceMeters);
                                }
                            } else {
                                // Reached when neither photo has parseable coordinates or no
                                // reading has arrived yet.
                                Toast.makeText(UpdateMapLocationPRDActivity.this, "Your GPS Location is Missing!!", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // Reached if the list was cleared, for example by the countdown, after
                            // checkValidation passed.
                            Toast.makeText(UpdateMapLocationPRDActivity.this, "Photo Data is Missing!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }
    /**
     * Only the first call creates the handler and schedules the loop; later calls do nothing,
     * since timerRunnable keeps reposting itself and getClickImageList restarts it by resetting
     * elapsedSeconds and isTimerRunning.
     */
    private void startTimer() {
        if (handler == null) {
            handler = new Handler();
            // Sets the full 40 seconds; the first tick runs one second later.
            elapsedSeconds = 40;
            handler.postDelayed(timerRunnable, 1000);
            isTimerRunning = true;
        }
    }

    /**
     * The Hindi message asks the user to save from within 25 metres of the panchayat building and
     * appends the raw float distance in metres, unrounded.
     */
    private void showDistanceAlert(float distance) {
        // The 25 in this text matches the distanceMeters <= 25 checks in the save handler.
        String message = "आपकी वर्तमान लोकेशन और आपके पंचायत भवन पर कैप्चर की गयी फोटो की लोकेशन दूरी मैच नहीं कर रही है, इसलिए आपका लोकेशन डाटा सुरक्षित नहीं होगा। कृपया पंचायत भवन परिसर के 25 मीटर के दायरे में रह कर ही लोकेशन को सुरक्षित करें।\n\n" +
                "दूरी: " + distance + " मीटर";

        new AlertDialog.Builder(UpdateMapLocationPRDActivity.this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Checks connectivity before any local write, so without data the record is neither stored nor
     * uploaded.
     */
    private void GoToSaveLocation() {
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            SavePanchyatData();
        } else {
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }
    }

    /**
     * locationmain is the most accurate reading kept so far, location1 the newest, and location2
     * the first; CheckLocation's comparison maintains them.
     */
    Location locationmain, location1, location2;
    Marker mPreviousLocationMarker;
    /**
     * Distance in kilometres from the stored panchayat location to the newest reading; it is only
     * logged.
     */
    double previousDistance;
    /**
     * Path of the last photo handled; onActivityResult first sets it to the camera's file, then to
     * the processed copy it writes.
     */
    String SourcefilePath;
    /**
     * Loaded once in onCreate and not reloaded after SavePanchyatData rewrites the table.
     */
    List<tbl_PanchayatLocation> LocationList;
    String currentDate;

    /**
     * 0 until the first reading; that reading seeds value2 and location2, after which the count
     * stays at 1.
     */
    int locationSampleCount = 0;
    /**
     * value1 is the newest accuracy, value2 the best accuracy seen, and value3 the accuracy stored
     * with locationmain.
     */
    float value1, value2, value3;

    /**
     * Handles each location result. It updates the current-position fields and the map markers,
     * keeps the best reading in preferences, shows the save button when accuracy is within the
     * limit, and redraws the accuracy circle.
     */
    private void CheckLocation(LocationResult locationResult) {
        // Only the first call finds the dialog; nulling it afterwards skips this block on later
        // readings.
        if (progressBar != null && progressBar.isShowing()) {
            try {
                progressBar.dismiss();
            } catch (IllegalArgumentException e) {
                Log.w("DialogDismiss", "Progress dialog not attached to window", e);
            }
            progressBar = null;
        }

        // The last location in the batch is treated as the current one; earlier locations in the
        // same result are ignored.
        Location location = locationResult.getLastLocation();
        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        // Updated before any check, so the click handlers and timerRunnable always compare against
        // the newest reading.
        currentAccuracy = location.getAccuracy();
        tv_datashow.setText(String.format(" %.2f meter", currentAccuracy));
        LatLng mpastLocation = null;
        // Only the first stored entry counts; an empty or "0.0" latitude means no stored location,
        // and no orange marker is drawn.
        if (LocationList != null && !LocationList.isEmpty()) {
            String mLatitude = LocationList.get(0).getPLocation_Lattitude();
            String mLong = LocationList.get(0).getPLocation_Longitude();
            // The longitude text is parsed without its own check, on the assumption that it is set
            // whenever the latitude is.
            if (mLatitude != null && !mLatitude.isEmpty() && !mLatitude.equals("0.0")) {
                double latitude = Double.parseDouble(mLatitude);
                double longitude = Double.parseDouble(mLong);

                // With unit "K", distance returns kilometres.
                previousDistance = distance(latitude, longitude, location.getLatitude(), location.getLongitude(), "K");
                // Logged in metres: for example, 0.0153 km is logged as 15.3.
                Log.i("GeoLocation", "" + (previousDistance * 1000));
                mpastLocation = new LatLng(latitude, longitude);
            }

        }

        // Create a marker for the current location
        MarkerOptions currentMarker = new MarkerOptions()
                .position(currentLatLng)
                .title("Current Location")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

        MarkerOptions previousMarker = null;
        if (mpastLocation != null) {
            // Create a marker for the previous location
            previousMarker = new MarkerOptions()
                    .position(mpastLocation)
                    .title("Old Panchayat Location")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        }


        // Add or update the current location marker; a fix that arrives before the map is ready
        // draws nothing.
        if (mMap != null) {
            // Replacing the marker each time leaves a single red marker on the map.
            if (currentLocationMarker != null) {
                currentLocationMarker.remove();  // Remove the old marker
            }
            // The marker options are built even when the map is not ready; they are just not
            // added.
            currentLocationMarker = mMap.addMarker(currentMarker);

            // Delete the old location marker
            if (mPreviousLocationMarker != null) {
                // The orange marker is also re-added on each reading, so it stays on top after the
                // red marker is replaced.
                mPreviousLocationMarker.remove();
            }


            // Add new markers to the map
            if (previousMarker != null) {
                mPreviousLocationMarker = mMap.addMarker(previousMarker);
            }

            // Animate the camera to the current location
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16.0f));
        }
        // GPSTime is the reading's own timestamp, formatted in the device's default locale; unlike
        // currentDate, no time zone is set, so the device zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        String GPSTime = sdf.format(location.getTime());
        // First writes the newest reading; the comparison below may then overwrite it with the
        // best one kept so far.
        saveLocationToPrefs(location, currentAccuracy, GPSTime);


        location1 = location;
        value1 = currentAccuracy;

        // The first reading becomes the baseline best accuracy, so its comparison below finds them
        // equal and stores it as locationmain.
        if (locationSampleCount == 0) {
            value2 = currentAccuracy;
            location2 = location;
            locationSampleCount++;
        }


        // Keep the most accurate fix seen so far
        if (Float.compare(value1, value2) > 0) {
            // The newest reading is worse than the best, so the stored best reading is written
            // back. Its time is still the newest reading's GPSTime. Example: accuracies 15, 9, 12
            // leave the 9 m reading in preferences after the third.
            if (locationmain != null) {
                saveLocationToPrefs(locationmain, value3, GPSTime);
            } else {

                saveLocationToPrefs(location, location.getAccuracy(), GPSTime);

            }

        } else {

            // The newest reading is at least as good, so it becomes the best; ties replace the
            // earlier reading.
            value2 = value1;
            value3 = value1;
            locationmain = location1;
            saveLocationToPrefs(locationmain, value1, GPSTime);

        }

        // Only readings within the limit change the readout colour and the button; worse readings
        // leave the button in whatever state it had.
        if (currentAccuracy <= mapDistanceMain) {
            // A visible pending-verification text means pending mode or a completed save; then the
            // save button stays hidden.
            if (tv_PendingVerify.getVisibility() == View.GONE) {
                int colorIdToUse;
                // Example: the 1st qualifying reading shows red, the 2nd blue, the 3rd red again.
                if (colorToggleCount % 2 == 0) {
                    colorIdToUse = R.color.Red;
                } else {
                    colorIdToUse = R.color.blue;
                }

                tv_datashow.setTextColor(getResources().getColor(colorIdToUse));
                tv_datashow.setText(String.format(" %.2f meter", currentAccuracy));
                if (currentAccuracy <= mapDistanceMain) {
                    // Always reached here because the outer check is the same, so every qualifying
                    // reading shows the button and advances the colour counter.
                    btn_SaveLocationData.setVisibility(View.VISIBLE);
                    colorToggleCount++;
                }else {
                    btn_SaveLocationData.setVisibility(View.GONE);
                }
            }
        }

        // Redrawn on every reading, centred on the current position with the 21 m limit as radius.
        addCircle(currentLatLng, mapDistanceMain);


    }

    /**
     * Writes four string entries to the private "PanchayatLocation" preferences. apply() saves in
     * the background, and each call overwrites the previous values.
     */
    private void saveLocationToPrefs(Location location, float accuracy, String GPSTime) {
        SharedPreferences sharedPreferences = getSharedPreferences("PanchayatLocation", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("latitude", String.valueOf(location.getLatitude()));
        editor.putString("longitude", String.valueOf(location.getLongitude()));
        editor.putString("accuracy", String.valueOf(accuracy));
        editor.putString("GPSTime", GPSTime);
        editor.apply();
    }


    /**
     * Great-circle distance by the spherical law of cosines. The central angle in degrees times 60
     * × 1.1515 gives statute miles; "K" converts to kilometres and "N" to nautical miles. Example:
     * 1 degree of arc gives 69.09 miles, about 111.19 km.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // 60 nautical miles per degree, times 1.1515 statute miles per nautical mile.
        dist = dist * 60 * 1.1515;
        // Any other unit string leaves the result in miles.
        if (unit == "K") {
            dist = dist * 1.609344;
        } else if (unit == "N") {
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

    /** The stored coordinate text as a number, or null when it is "null" or not a number. */
    private Double parseCoordinate(String value) {
        // Double.valueOf throws NumberFormatException for text such as "null" and
        // NullPointerException for a null reference; both give null.
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }


    /**
     * Starts the location pipeline only when both camera and fine location are granted; otherwise
     * it requests both with code 1, and onRequestPermissionsResult repeats the same three steps
     * after a full grant.
     */
    public boolean isPermissionGranted() {
        boolean cameraPermission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean locationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (cameraPermission && locationPermission) {
            Log.v("Inspection TAG", "Permissions Granted");
            // onConnected must run first so mLocationRequest exists; receiveLocationCallBack then
            // keeps it (3 s interval) instead of building its own.
            onConnected();
            receiveLocationCallBack();
            // A second getMapAsync; if the map is already delivered, onMapReady runs again and
            // re-registers the same callback.
            loadMap();
            return true;
        } else {
            Log.v("Inspection TAG", "Permissions Revoked");
            // Both permissions are requested together; a partial grant is treated as a refusal.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }


    /**
     * Stores the map and, with fine location granted, enables the blue my-location layer and
     * requests updates with the shared callback.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Set before the permission check, so CheckLocation and addCircle can draw even if updates
        // are requested elsewhere.
        mMap = googleMap;
        // Request permission for location
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            // Enable My Location layer
            mMap.setMyLocationEnabled(true);

            // Start receiving location updates
            if (mLocationRequest != null) {
                // Requesting again with the same LocationCallback replaces the earlier request for
                // that callback, so the map arriving twice does not double the updates.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            }
        } else {
            // Request permission if not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }


    /**
     * Makes sure a client, a request and a callback exist, then requests updates on the main
     * looper. Each piece is created only if missing, so it can be called more than once.
     */
    private void receiveLocationCallBack() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        // Builds a 5 s / 3 s request only when none exists; both callers here run onConnected
        // first, so that 3 s / 1 s request is used instead.
        if (mLocationRequest == null) {
            // API 31 and later use LocationRequest.Builder; older levels use the create() setters
            // with the same values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000) // Interval in milliseconds
                        .setMinUpdateIntervalMillis(3000) // Fastest interval
                        .build();
            } else {
                mLocationRequest = LocationRequest.create();
                mLocationRequest.setInterval(5000);
                mLocationRequest.setFastestInterval(3000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            }
        }

        // onCreate calls this before it assigns its own callback, so this null-checked callback is
        // the one kept and registered.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {


                    super.onLocationResult(locationResult);
                    if (locationResult != null && !locationResult.getLocations().isEmpty()) {
                        // Update UI or handle location updates
                        CheckLocation(locationResult);
                    }
                }
            };
        }

        // The permission is checked again because this method also sets up the request objects
        // before permission is confirmed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Start receiving location updates
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
        } else {
            // Request permission if not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }


    /**
     * Replaces any existing request with high-accuracy updates every 3 seconds, no faster than
     * once a second. It only builds the request; receiveLocationCallBack or onMapReady registers
     * it.
     */
    public void onConnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mLocationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 3000) // Interval in milliseconds
                    .setMinUpdateIntervalMillis(1000) // Fastest interval
                    .build();
        } else {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(3000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Asks the map fragment for the map again; a missing fragment only produces a toast.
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
     * Reverse-geocodes one address and joins its line, locality, state, country, postcode and
     * feature name with ", ". Example: line "A" and locality "B" with the rest null give "A, B, ",
     * trimmed to "A, B".
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        StringBuilder resultAddress = new StringBuilder();
        try {
            // Runs on the calling thread; SavePanchyatData calls it from the main thread just
            // before saving.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);

                // Append each address component if it is not null
                if (address.getAddressLine(0) != null) {
                    resultAddress.append(address.getAddressLine(0)).append(", ");
                }
                if (address.getLocality() != null) {
                    resultAddress.append(address.getLocality()).append(", ");
                }
                if (address.getAdminArea() != null) {
                    resultAddress.append(address.getAdminArea()).append(", ");
                }
                if (address.getCountryName() != null) {
                    resultAddress.append(address.getCountryName()).append(", ");
                }
                if (address.getPostalCode() != null) {
                    resultAddress.append(address.getPostalCode()).append(", ");
                }
                if (address.getFeatureName() != null) {
                    resultAddress.append(address.getFeatureName());
                }

                // Check if the last character is a comma and remove it
                if (resultAddress.length() >= 2 && resultAddress.charAt(resultAddress.length() - 2) == ',' &&
                        resultAddress.charAt(resultAddress.length() - 1) == ' ') {
                    // Drops the trailing ", " left when the feature name was null and an earlier
                    // part was appended.
                    resultAddress.setLength(resultAddress.length() - 2);
                }

                return resultAddress.toString();
            } else {
                // The Hindi fallbacks (no address found, error fetching address) are still
                // Base64-encoded and sent as the address by SavePanchyatData.
                return "पता नहीं मिला";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "पता प्राप्त करने में त्रुटि";
        }
    }

    /**
     * Handles only request code 1 from isPermissionGranted; a grant starts the same three steps
     * that isPermissionGranted runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) { // Check if it's our permission request
            // An empty result array means the request was interrupted; this shows the "denied"
            // toast and starts nothing.
            if (grantResults.length > 0) {
                boolean allPermissionsGranted = true;

                // Every requested permission must be granted; one refusal cancels the whole
                // start-up.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }

                if (allPermissionsGranted) {
                    // Permissions granted, initialize the map and location services here
                    onConnected();
                    // onConnected has just built the 3 s request, so this keeps it and registers
                    // the callback.
                    receiveLocationCallBack();
                    loadMap();
                } else {
                    // Permissions denied
                    Toast.makeText(this, "सभी अनुमतियाँ आवश्यक हैं, कृपया अनुमति दें..", Toast.LENGTH_LONG).show();
                }
            } else {
                // Permission request was cancelled
                Toast.makeText(this, "अनुमतियाँ अस्वीकार की गईं.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Removes the circle from the map and empties the shared list; since addCircle keeps at most
     * one circle, removing index 0 is enough.
     */
    public void deleteCircles() {
        if (mCircleList != null && !mCircleList.isEmpty()) {
            mCircleList.get(0).remove();
            mCircleList.clear();
        }

    }


    /**
     * Does nothing before the map exists. Otherwise it replaces the previous circle with a new
     * one, so only one accuracy circle shows.
     */
    private void addCircle(LatLng latLng, double radius) {
        if (mMap == null) {
            return;
        }
        deleteCircles();
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng); //set center
        // Opaque orange outline; the fill below uses the same colour with alpha 0x11, so it is
        // nearly transparent.
        circleOptions.strokeColor(0xFFFFA420); //set circle outline color
        circleOptions.strokeWidth(2);//If strokeWidth=0 then no Stroke
        circleOptions.fillColor(0x11FFA420); //set circle fill color
        // Radius is in metres; CheckLocation passes the 21 m accuracy limit.
        circleOptions.radius(radius); //set radius in meters
        Circle circle = mMap.addCircle(circleOptions);
        mCircleList.add(circle);
    }



    /**
     * Both checks run on every resume, so their dialogs reappear each time the user comes back
     * from settings without changing them.
     */
    @Override
    protected void onResume() {
        super.onResume();

        IsDeveloperModeIsOn();
        if (!canGetLocation()) {
            // Shown only when both the GPS and the network provider are off.
            showSettingsAlert();
        }
    }

    /**
     * Stops the countdown loop and location updates so neither calls into this activity after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null && timerRunnable != null) {
            handler.removeCallbacks(timerRunnable); // Stop the handler callbacks
        }
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Asks whether to leave this page. "No" just closes the dialog; "Yes" opens the previous
     * screen with NEW_TASK and CLEAR_TOP and finishes this one.
     */
    private void AlertForFinish() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        // The dialog is shown before its buttons are set.
        alertDialog.show();
        alertDialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        alertDialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // Arriving with the "ForIsSachiv" extra means the caller was the sachiv's
                // panchayat list, so the user goes back there with the Forwhat value; otherwise to
                // PRDCommonPageActivity.
                if (ForIsSachiv != null && ForIsSachiv.equalsIgnoreCase("ForIsSachiv")) {
                    Intent backIntent = new Intent(UpdateMapLocationPRDActivity.this, GPSelectedBySachivActivity.class);
                    // "ForBackGP" tells GPSelectedBySachivActivity that this is a return trip.
                    backIntent.putExtra("ForBackGP", "ForBackGP");
                    backIntent.putExtra("Forwhat", Forwhat);
                    backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(backIntent);
                    finish();
                } else {
                    Intent intent = new Intent(UpdateMapLocationPRDActivity.this, PRDCommonPageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }



    /**
     * Reads the developer-options flag with a default of 0. When it is on, it shows a dialog that
     * cannot be dismissed by tapping outside or pressing back; its button opens the developer
     * settings screen.
     */
    private void IsDeveloperModeIsOn() {
        // Check whether developer options are enabled
        if (Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Turn Off Developer Option \n " +
                    " \n Go to Settings > Search developer options and toggle them off.");
            builder.setCancelable(false);
            builder.setPositiveButton(" Turn Off ", (dialog, which) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            // The button only exists after show(), so the colour is set afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
        }
    }

    /**
     * Binds the layout views; the camera panel layouts are looked up but not used elsewhere in
     * this code.
     */
    private void FindViewByIds() {
        iv_click_pic = findViewById(R.id.iv_click_pic1);
        iv_click_pic2 = findViewById(R.id.iv_click_pic2);
        ll_forImageContainer_1 = findViewById(R.id.ll_forImageContainer_1);
        ll_forImageContainer_2 = findViewById(R.id.ll_forImageContainer_2);
        btn_SaveLocationData = findViewById(R.id.btn_SaveLocationData);
        tv_PendingVerify = findViewById(R.id.tv_PendingVerify);
        ll_cameraMainView = findViewById(R.id.ll_cameraMainView);
        ll_cameraMainView2 = findViewById(R.id.ll_cameraMainView2);
        ll_forContainView=findViewById(R.id.ll_forContainView);
        tv_forNote=findViewById(R.id.tv_forNote);
        tv_forNote2=findViewById(R.id.tv_forNote2);
        tv_datashow = findViewById(R.id.tv_datashow);
        ll_datashow = findViewById(R.id.ll_datashow);
        ll_timerWarningLayout = findViewById(R.id.ll_timerWarningLayout);
        timerText = findViewById(R.id.timerText);
    }


    /**
     * Builds the location record from the user, the intent extras and the photos. It replaces the
     * local location and photo rows with it, and starts the server upload when online and a
     * nonzero position is known.
     */
    private void SavePanchyatData() {
        SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        df1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // currentDate is refreshed so AddedON carries the save time, not the screen's open time.
        currentDate = df1.format(new Date());

        // Demands 20 m or better, stricter than the 21 m gate on the button. Example: 20.5 m
        // passes the button checks but ends here with the accuracy toast.
        if (currentLat != 0.0 && currentLon != 0.0 && currentAccuracy <= 20) {
            tbl_PanchayatLocationForPaymentGateway mPanchayatLocation = new tbl_PanchayatLocationForPaymentGateway();

            // Missing district becomes "0"; the block id is string-concatenated, so a null block
            // would be sent as "null".
            mPanchayatLocation.setPG_DistrictId(Sa05details.getDistrict_Id() != null ? Sa05details.getDistrict_Id() : "0");
            mPanchayatLocation.setPG_BlockId(Sa05details.getBlock_Id() + "");

            // Same panchayat choice as in getClickImageList: the intent's id first, else the
            // user's own.
            if (mPanchayatId != null && !mPanchayatId.equalsIgnoreCase("")) {
                mPanchayatLocation.setPG_PanchayatId(mPanchayatId);
            } else {
                mPanchayatLocation.setPG_PanchayatId(Sa05details.getPanchayat_Id() + "");
            }
            mPanchayatLocation.setPLocation_AddedON(currentDate);
            mPanchayatLocation.setPG_SenderPost_Id(Sa05details.getPost_Id() != 0 ? Sa05details.getPost_Id() + "" : "0");
            // Records the person passed in the intent as the adder when present, else the current
            // user.
            mPanchayatLocation.setPG_AddedBy((mPerticularPersonId != null && !mPerticularPersonId.isEmpty()) ? mPerticularPersonId : String.valueOf(Sa05details.getPerson_Id()));
            mPanchayatLocation.setAppVersion(versionName);
            // The geocoded address, or its Hindi fallback text, is UTF-8 encoded and then Base64
            // encoded.
            mPanchayatLocation.setPLocation_Address(convertStringIntoEncodedBase64String(getAddress(currentLat, currentLon)));
            // The record copies each photo's coordinates and accuracy into the outside or inside
            // fields by photo type.
            if (mImagesList != null && !mImagesList.isEmpty()) {
                for (tbl_PanchayatPhotoForPaymentGateway photo : mImagesList) {
                    if (photo.getPG_PhotoType_Id() != null) {
                        switch (photo.getPG_PhotoType_Id()) {
                            case "1":
                                mPanchayatLocation.setPG_Lattitude_OutSide(photo.getPG_Lattitude_OutSide());
                                mPanchayatLocation.setPG_Longitude_OutSide(photo.getPG_Longitude_OutSide());
                                mPanchayatLocation.setPG_Accuracy_OutSide(photo.getPG_Accuracy_OutSide());
                                break;
                            case "2":
                                mPanchayatLocation.setPG_Lattitude_InSide(photo.getPG_Lattitude_InSide());
                                mPanchayatLocation.setPG_Longitude_InSide(photo.getPG_Longitude_InSide());
                                mPanchayatLocation.setPG_Accuracy_InSide(photo.getPG_Accuracy_InSide());
                                break;
                        }
                    }
                }

                DataSources mDataSources = new DataSources(this);
                mDataSources.open();

                // Both tables are emptied first, so the local database holds only this latest
                // record and its photos.
                mDataSources.delete_tbl_PanchayatLocation();
                mDataSources.delete_tbl_PanchayatPhoto();
                // A positive row id is taken as a successful insert; otherwise the photo rows and
                // the upload are skipped, but the connection is still closed.
                long GetId = mDataSources.insertPanchayatLocationDetailsNew(mPanchayatLocation);
                // Reads back the inserted record to get the CommonId that links the photo rows to
                // it.
                tbl_PanchayatLocation panchayatLocation = mDataSources.getObjOfPanchayatLocationDetails();// get object of Panchayat Location which is added on database....

                if (GetId > 0) {
                    if (panchayatLocation != null && mImagesList != null && !mImagesList.isEmpty()) {
                        for (tbl_PanchayatPhotoForPaymentGateway photo : mImagesList) {
                            // Each photo is stored with mode "1" and the location's CommonId.
                            photo.setMode("1");  // Set mode as needed
                            mDataSources.insertPanchayatPhotoDetailsNew(photo, panchayatLocation.getCommonId());
                        }
                    }

                    // TODO: send to main server
                    mPanchayatLocation.setObjPhoto(mImagesList);
                    if (AndroidUtils.checkYourMobileDataConnection(this)) {
                        // Re-checks that a position was recorded; an accuracy of exactly 0.0 means
                        // no reading was seen.
                        if (currentLat != 0.0 && currentLon != 0.0 && currentAccuracy != 0.0) {
                            SavingDataForPanchayatLocation(mPanchayatLocation);
                        } else {
                            Toast.makeText(this, "Data Not Saved on Server. Please Turn on GPS in your smartphone", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

                    }

                }
                mDataSources.close();
            } else {
                Toast.makeText(this, "Images Data not Found !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "आपकी लोकेशन Accuracy अधिक है :- " + String.format(" %.2f meter", currentAccuracy) + "  ( Minimum Accuracy - '" + mapDistanceMain + "' मीटर से कम होनी चाहिए ) ", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Both branches process a camera photo the same way: downsample, square-crop to 600×600, stamp
     * text, round the corners, save as JPEG in private storage, add a thumbnail with a cross icon,
     * and append a record. The request code picks the slot and type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored, so the slot stays free.
        if (resultCode == RESULT_OK && requestCode == Attachment_For_PhotoOutside && data != null) {
            if (data.getExtras() != null) {
                // The camera activity returns its file path in the "File" extra.
                SourcefilePath = String.valueOf(data.getExtras().get("File"));

                // decode photo with config compression.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The bounds-only pass reads the width and height without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(SourcefilePath, options);

                // Calculate inSampleSize
                int reqWidth = 600; // Set the desired width for the resized bitmap
                int reqHeight = 600; // Set the desired height for the resized bitmap
                int width = options.outWidth;
                int height = options.outHeight;
                // Power-of-two rounding is left to the decoder. Example: 4000×3000 gives min(6, 5)
                // = 5, decoded at roughly 800×600; images under 600 px on a side get 1.
                int sampleSize = Math.max(1, Math.min(width / reqWidth, height / reqHeight));

                // Decode the image with inSampleSize
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                // inPurgeable has no effect on current Android versions; the decode behaves as a
                // normal decode.
                options.inPurgeable = true;
                Bitmap ShowPhoto = BitmapFactory.decodeFile(SourcefilePath, options);
                // Retries a plain decode if the sampled one returns null; when both fail, the
                // result is silently ignored.
                if (ShowPhoto == null) {
                    ShowPhoto = BitmapFactory.decodeFile(SourcefilePath);
                }
                if (ShowPhoto != null) {
                    // Centre-crops to a square and scales to 600×600 before the stamp, so text
                    // size and position are the same for every photo.
                    Bitmap ShowPhotoBitmap = cropAndScale(ShowPhoto, 600);
                    ShowPhotoBitmap = drawTextOnBitmap(ShowPhotoBitmap);
                    Bitmap finalPhoto = Imagehelpher.getRoundedCornerBitmap(ShowPhotoBitmap, 10);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // JPEG at quality 85; the rounded corners become part of the saved image.
                    finalPhoto.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    byte[] byteArray = bytes.toByteArray();

                    fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    // getDir creates the private directory if needed; the file name uses the
                    // millisecond clock, so two photos differ by name.
                    File directory = this.getDir("PRD_UP", Context.MODE_PRIVATE);
                    File file = new File(directory, fileName);
                    // From here SourcefilePath points to the processed copy; the camera's own file
                    // is left in place.
                    SourcefilePath = file.getAbsolutePath();
                    // A failed write is only logged; the thumbnail and list entry are still added
                    // for a file that may be incomplete.
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        fos.write(byteArray);
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Hidden TextView carrying the saved path; removeImage reads it back to delete
                    // the file.
                    TextView mSourcefilepath = (TextView) this.getTextView("" + SourcefilePath);
                    RelativeLayout mRelativeLayout = this.getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                    View imageView = this.getImageViewForWithImageDescriptionRelativeLayout(ShowPhotoBitmap, 200, 300);
                    // Child order matters: the image at index 0, the cross at 1 and the path text
                    // at 2, which removeImage reads by position.
                    mRelativeLayout.addView(imageView);
                    mRelativeLayout.setVisibility(View.VISIBLE);

                    View mCrossImage = getImageViewForRelativeLayoutCrossImage();
                    // The "crossImage" tag lets timerRunnable find and remove the icon when the
                    // countdown ends.
                    mCrossImage.setTag("crossImage");
                    mRelativeLayout.addView(mCrossImage);
                    mRelativeLayout.addView(mSourcefilepath);
                    mSourcefilepath.setVisibility(View.GONE);
                    ll_forImageContainer_1.setVisibility(View.VISIBLE);
                    // Adding this child makes the slot's count 1, which blocks a second photo in
                    // the click handler.
                    ll_forImageContainer_1.addView(mRelativeLayout);

                    // Size in whole kilobytes by integer division: 85,000 bytes is recorded as "83
                    // KB". Type "1" stores the current position as the outside coordinates.
                    getClickImageList(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()), byteArray.length / 1024 + " KB", SourcefilePath, fileName, "1");
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == Attachment_For_PhotoInside && data != null) {
            // Same processing as the outside branch, but the thumbnail goes to container 2 and the
            // record is type "2".
            if (data.getExtras() != null) {
                SourcefilePath = String.valueOf(data.getExtras().get("File"));

                // decode photo with config compression.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(SourcefilePath, options);

                // Calculate inSampleSize
                int reqWidth = 600; // Set the desired width for the resized bitmap
                int reqHeight = 600; // Set the desired height for the resized bitmap
                int width = options.outWidth;
                int height = options.outHeight;
                int sampleSize = Math.max(1, Math.min(width / reqWidth, height / reqHeight));

                // Decode the image with inSampleSize
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                options.inPurgeable = true;
                Bitmap ShowPhoto = BitmapFactory.decodeFile(SourcefilePath, options);
                if (ShowPhoto == null) {
                    ShowPhoto = BitmapFactory.decodeFile(SourcefilePath);
                }
                if (ShowPhoto != null) {
                    Bitmap ShowPhotoBitmap = cropAndScale(ShowPhoto, 600);
                    ShowPhotoBitmap = drawTextOnBitmap(ShowPhotoBitmap);
                    Bitmap finalPhoto = Imagehelpher.getRoundedCornerBitmap(ShowPhotoBitmap, 10);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    finalPhoto.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
                    byte[] byteArray = bytes.toByteArray();


                    fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File directory = this.getDir("PRD_UP", Context.MODE_PRIVATE);
                    File file = new File(directory, fileName);
                    SourcefilePath = file.getAbsolutePath();
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        fos.write(byteArray);
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    TextView mSourcefilepath = (TextView) this.getTextView("" + SourcefilePath);
                    RelativeLayout mRelativeLayout = this.getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                    View imageView = this.getImageViewForWithImageDescriptionRelativeLayout(ShowPhotoBitmap, 200, 300);
                    mRelativeLayout.addView(imageView);
                    mRelativeLayout.setVisibility(View.VISIBLE);

                    View mCrossImage = getImageViewForRelativeLayoutCrossImage();
                    mCrossImage.setTag("crossImage");
                    mRelativeLayout.addView(mCrossImage);
                    mRelativeLayout.addView(mSourcefilepath);
                    mSourcefilepath.setVisibility(View.GONE);
                    ll_forImageContainer_2.setVisibility(View.VISIBLE);
                    // One child in container 2 makes getClickImageList start or restart the
                    // countdown.
                    ll_forImageContainer_2.addView(mRelativeLayout);

                    // Type "2" stores the current position as the inside coordinates.
                    getClickImageList(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()), byteArray.length / 1024 + " KB", SourcefilePath, fileName, "2");
                }
            }
        }
    }


    /**
     * Writes four red lines with a black shadow in the lower left: latitude, longitude, 12-hour
     * date-time and a geocoded address. It draws on a mutable ARGB_8888 copy and returns that
     * copy.
     */
    private Bitmap drawTextOnBitmap(Bitmap bitmap) {
        // A mutable copy is needed because a Canvas can only draw into a mutable bitmap.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(20);
        paint.setAntiAlias(true);
        // Set shadow for better visibility
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // Before the first reading the stamp shows 0.0 for both coordinates.
        Double lat = currentLat != null ? currentLat : 0.0;
        Double lon = currentLon != null ? currentLon : 0.0;
        // hh with a marks 12-hour time, for example "05:30:12 PM", in the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
        String currentDateTime = sdf.format(new Date());

        // Kept when geocoding finds nothing or throws, so the fourth line always has text.
        String address = "Address not found";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address addr = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                if (addr.getSubLocality() != null) sb.append(addr.getSubLocality()).append(", ");
                if (addr.getLocality() != null) sb.append(addr.getLocality()).append(", ");
                if (addr.getAdminArea() != null) sb.append(addr.getAdminArea()).append(", ");
                if (addr.getCountryName() != null) sb.append(addr.getCountryName());
                address = sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Latitude and longitude come from the same fields that getClickImageList stores for this
        // photo.
        String text = "Lat: " + lat + "\nLon: " + lon + "\n" + currentDateTime + "\n" + address;
        int x = 20;
        // The first baseline sits 100 px above the bottom: on the 600 px photo, at y = 500.
        int y = mutableBitmap.getHeight() - 100;

        for (String line : text.split("\n")) {
            canvas.drawText(line, x, y, paint);
            // Each line moves down by the font height plus 5 px; a line that runs past the bottom
            // or right edge is clipped.
            y += paint.descent() - paint.ascent() + 5;
        }

        return mutableBitmap;
    }


    /**
     * Builds the record for a new photo, appends it to mImagesList and manages the countdown.
     * isFrom "1" or "2" picks which coordinate fields get the current position; any other value
     * leaves them and the type empty.
     */
    private List<tbl_PanchayatPhotoForPaymentGateway> getClickImageList(String PhotoClickedOn, String PhotoSize, String imagePathDb, String fileName, String isFrom) {

        String versionName;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // "1.0" is used if the package info cannot be read.
            versionName = "1.0";
        }

        tbl_PanchayatPhotoForPaymentGateway mPanchayatPhoto = new tbl_PanchayatPhotoForPaymentGateway();
        // The location id is empty here; the photo is linked to its location through CommonId when
        // SavePanchyatData inserts it.
        mPanchayatPhoto.setPG_LocationId("");
        mPanchayatPhoto.setPG_FileName(fileName != null ? fileName : "");
        mPanchayatPhoto.setPG_FilePath(imagePathDb != null ? imagePathDb : "");
        mPanchayatPhoto.setPG_PhotoClickedOn(PhotoClickedOn);
        mPanchayatPhoto.setPG_PhotoClickedBy(String.valueOf(Sa05details.getPerson_Id()));

        if (mPanchayatId != null && !mPanchayatId.equalsIgnoreCase("")) {
            mPanchayatPhoto.setPG_PanchayatId(mPanchayatId);
        } else {
            mPanchayatPhoto.setPG_PanchayatId(Sa05details.getPanchayat_Id() != 0 ? String.valueOf(Sa05details.getPanchayat_Id()) : "0");
        }
        mPanchayatPhoto.setPG_FileSize(PhotoSize);
        mPanchayatPhoto.setPG_FileExtension(".jpg");
        // The server path starts as the local path. The upload task compares PG_FilePath, not this
        // field, with the server URL to spot photos already sent.
        mPanchayatPhoto.setPG_ServerFilePath(imagePathDb != null ? imagePathDb : "");
        mPanchayatPhoto.setAppVersion(versionName);

        if ("2".equalsIgnoreCase(isFrom)) {
            mPanchayatPhoto.setPG_Lattitude_InSide(String.valueOf(currentLat));
            mPanchayatPhoto.setPG_Longitude_InSide(String.valueOf(currentLon));
            // Accuracy is formatted with two decimals in the device's default locale.
            mPanchayatPhoto.setPG_Accuracy_InSide(String.format("%.2f", currentAccuracy));
            mPanchayatPhoto.setPG_PhotoType_Id("2");
        } else if ("1".equalsIgnoreCase(isFrom)) {
            mPanchayatPhoto.setPG_Lattitude_OutSide(String.valueOf(currentLat));
            mPanchayatPhoto.setPG_Longitude_OutSide(String.valueOf(currentLon));
            mPanchayatPhoto.setPG_Accuracy_OutSide(String.format("%.2f", currentAccuracy));
            mPanchayatPhoto.setPG_PhotoType_Id("1");
        }

        // Appended even if a record for the same slot exists; the slot checks use the container
        // child counts, not this list.
        mImagesList.add(mPanchayatPhoto);

        // Runs when either slot holds exactly one thumbnail, which covers the first photo and, in
        // most cases, the second one.
        if (ll_forImageContainer_1.getChildCount() == 1 || ll_forImageContainer_2.getChildCount() == 1) {
            // A photo that arrives after time ran out restarts the countdown at 40 seconds; a
            // photo taken while it runs does not reset it.
            if (elapsedSeconds == 0) {
                elapsedSeconds = 40;
                isTimerRunning = true;
            }
            // Starts the loop the first time; later calls do nothing because the handler already
            // exists.
            startTimer();

        }
        return mImagesList;
    }

    /**
     * Makes a hidden TextView holding the given text; onActivityResult stores the saved file path
     * in it.
     */
    private View getTextView(String action) {
        TextView mTextView = new TextView(this);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(110, 140);
        rp.setMargins(10, 10, 0, 0);
        mTextView.setText(action);
        mTextView.setVisibility(View.GONE);
        return mTextView;
    }


    /**
     * Returns an empty RelativeLayout whose click listener does nothing, so taps on the frame
     * around the image are consumed.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int length, int width) {
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(length, width);

        RelativeLayout main = new RelativeLayout(this);
        main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        return main;
    }

    /**
     * Wraps the bitmap in a 200×300 centre-cropped ImageView inside a vertical LinearLayout.
     * Tapping it opens a full-screen zoomable preview of the same bitmap.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap mBitmap, int length, int width) {

        // A null bitmap returns null; onActivityResult only calls this after checking the bitmap
        // is not null.
        if (mBitmap == null) {
            return null;
        }

        LinearLayout parent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(2, 2, 2, 2);
        parent.setLayoutParams(parentParams);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setGravity(Gravity.CENTER);

        ImageView mImageView = new ImageView(this);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(length, width);

        mImageView.setLayoutParams(rp);

        mImageView.setPadding(10, 5, 10, 5);

        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setAdjustViewBounds(true);
        mImageView.setImageBitmap(mBitmap);

        parent.addView(mImageView);

        // The preview uses the stamped 600×600 bitmap in memory, not the rounded file on disk.
        parent.setOnClickListener((v) -> {
            final Dialog nagDialog = new Dialog(this);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            nagDialog.setContentView(R.layout.custom_dialog_image_view_prd);
            PhotoView ivPreview = (PhotoView) nagDialog.findViewById(R.id.id_image_view);
            ivPreview.setImageBitmap(mBitmap);
            nagDialog.show();
        });
        return parent;

    }

    /**
     * Cross icon that removes its own thumbnail and photo through removeImage.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView mImageView = new ImageView(getApplicationContext());
        mImageView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mImageView.setImageResource(R.drawable.ic_cross);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(v);
            }
        });
        return mImageView;
    }

    /**
     * Deletes the photo's file first; the list entry and thumbnail are removed only if the delete
     * succeeds.
     */
    private void removeImage(View removeImageView) {
        RelativeLayout relativeLayout = (RelativeLayout) removeImageView.getParent();
        LinearLayout parent = (LinearLayout) relativeLayout.getParent();

        // Index 2 is the hidden path TextView, set by the order of addView calls in
        // onActivityResult.
        TextView sourcePathTextView = (TextView) relativeLayout.getChildAt(2);
        String sourcePath = sourcePathTextView.getText().toString();

        // An empty path leaves everything as it was, with no message.
        if (!sourcePath.isEmpty()) {
            File fileToDelete = new File(sourcePath);
            // File.delete returns false when the file is already gone, so such a photo cannot be
            // removed from the screen.
            if (fileToDelete.delete()) {
                handleImageRemoval(fileToDelete, relativeLayout);
            } else {
                // Failed to delete the file
                Toast.makeText(this, "Failed to delete the file.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Finds the first list entry with the deleted file's name (case-insensitive), removes it, and
     * removes the thumbnail from the container for its type; that slot's camera button is enabled
     * again.
     */
    private void handleImageRemoval(File removedFile, RelativeLayout relativeLayout) {
        String removedFileName = removedFile.getName();

        for (int i = 0; i < mImagesList.size(); i++) {
            String fileName = mImagesList.get(i).getPG_FileName();
            String photoTypeId = mImagesList.get(i).getPG_PhotoType_Id();

            // File names carry a millisecond timestamp, so a match normally identifies one photo.
            if (fileName != null && fileName.equalsIgnoreCase(removedFileName)) {
                mImagesList.remove(i);

                if ("1".equalsIgnoreCase(photoTypeId)) {
                    ll_forImageContainer_1.removeView(relativeLayout);
                    iv_click_pic.setEnabled(true);
                } else if ("2".equalsIgnoreCase(photoTypeId)) {
                    ll_forImageContainer_2.removeView(relativeLayout);
                    iv_click_pic2.setEnabled(true);
                }

                Toast.makeText(this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                // Stops after the first match, so at most one entry and one thumbnail are removed
                // per tap.
                break;
            }
        }
    }


    /**
     * The request code equals the photo type (1 or 2), and onActivityResult uses it to choose the
     * slot.
     */
    private void CameraXWork(int PhotoFor) {
        Intent mCamera = new Intent(UpdateMapLocationPRDActivity.this, CCameraActivity.class);
        startActivityForResult(mCamera, PhotoFor);
    }

    /**
     * Encodes the text as UTF-8 and then Base64 with DEFAULT flags, which add line breaks to the
     * output. An encoding error returns an empty string.
     */
    private String convertStringIntoEncodedBase64String(String PanchayatAddress) {
        String encodedString = "";
        try {
            byte[] data = PanchayatAddress.getBytes("UTF-8");
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }


    /**
     * Both slots need a thumbnail and the list at least two records; each failure shows a
     * different message and stops the save.
     */
    private boolean checkValidation() {
        if (ll_forImageContainer_1 != null && ll_forImageContainer_1.getChildCount() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.note_take_panchyat_bhavan_photos_as_front_left_and_right_gate), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ll_forImageContainer_2 != null && ll_forImageContainer_2.getChildCount() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.note_take_panchyat_bhavan_photos_as_front_left_and_right_laptop), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Two thumbnails can pass the first checks while the list holds fewer records, for example
        // after the countdown cleared the list.
        if (mImagesList.size() < 2) {
            Toast.makeText(this, getResources().getString(R.string.please_take_minimum_pancyat_photo), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Non-cancelable dialog; OK opens the system location settings, and onResume shows it again if
     * location is still off on return.
     */
    public void showSettingsAlert() {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);// Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);// Setting Dialog Message
        // The message body is just the word "Location"; the title carries the request to turn
        // location on.
        alertDialog.setMessage("Location ");
        // On pressing Settings button
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);

            }
        });
        alertDialog.show();

    }

    /**
     * Returns false only when both the GPS and network providers are off; a provider that throws
     * on the query counts as off.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager lm = null;
        boolean isGpsProviderEnabled = false;
        boolean isNetworkProviderEnabled = false;
        if (lm == null)
            lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            isGpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isNetworkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!isGpsProviderEnabled && !isNetworkProviderEnabled) {
            result = false;
        }
        return result;
    }

    /**
     * Crops the centred square of the shorter side, then scales it to scale×scale without
     * filtering. Example: 800×600 crops 600×600 starting at x = 100, y = 0; a portrait 600×800
     * starts at x = 0, y = 100.
     */
    public static Bitmap cropAndScale(Bitmap source, int scale) {
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth();
        // Only the longer dimension is offset: x for landscape, y for portrait; a square image
        // starts at 0, 0.
        int x = source.getHeight() >= source.getWidth() ? 0 : (longer - factor) / 2;
        int y = source.getHeight() <= source.getWidth() ? 0 : (longer - factor) / 2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }


    /**
     * First step of the server save. It sets CallWebApi's static url fields, then asks for the
     * upload path; on a usable path it starts threadPhotoUploading, which posts the record once
     * every photo is up.
     */
    private void SavingDataForPanchayatLocation(tbl_PanchayatLocationForPaymentGateway mPanchayatLocation) {

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> call = apiService.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The response body is an untyped Object; its string form is used as the
                    // upload endpoint.
                    String uploadPath = String.valueOf(response.body());

                    if (!TextUtils.isEmpty(uploadPath) && mPanchayatLocation != null) {
                        List<tbl_PanchayatPhotoForPaymentGateway> photoList = mPanchayatLocation.getObjPhoto();
                        if (photoList != null && !photoList.isEmpty()) {
                            // Only the first photo's path is checked; the others are checked when
                            // sendFileResumable opens them.
                            if (!TextUtils.isEmpty(photoList.get(0).getPG_FilePath())) {
                                // AsyncTask runs doInBackground off the main thread and then
                                // onPostExecute on it.
                                new threadPhotoUploading(UpdateMapLocationPRDActivity.this, mPanchayatLocation, uploadPath).execute();

                            } else {
                                Toast.makeText(UpdateMapLocationPRDActivity.this, "Invalid photo file path!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(UpdateMapLocationPRDActivity.this, "Photo list is empty or null!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(UpdateMapLocationPRDActivity.this, "Invalid file upload path or location object!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(UpdateMapLocationPRDActivity.this,
                            "File Upload URL not found (HTTP " + response.code() + ")",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Log for debugging and show user-friendly message
                Log.e("UploadError", "Upload URL fetch failed: " + t.getMessage(), t);
                Toast.makeText(UpdateMapLocationPRDActivity.this,
                        "Error connecting to server: " + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


    //chunk-wise file uploading for bigger file....................................................................................................
    public class threadPhotoUploading extends AsyncTask<Void, Long, Boolean> {
        /**
         * Background upload of every photo in the record to pathInString, with a blocking progress
         * dialog; on success onPostExecute posts the record itself.
         */
        Context context;
        tbl_PanchayatLocationForPaymentGateway panchayatLocation;
        String pathInString;
        SweetAlertDialog progressDialog;
        /**
         * Holds the result of the last photo tried; it stays false if the photo list is empty.
         */
        boolean isFileTransFerred = false;

        public threadPhotoUploading(Context context, tbl_PanchayatLocationForPaymentGateway panchayatLocation, String pathInString) {
            this.context = context;
            this.panchayatLocation = panchayatLocation;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            // Cannot be cancelled by back or outside taps, so the user waits until onPostExecute
            // closes it.
            progressDialog = new SweetAlertDialog(UpdateMapLocationPRDActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Each photo is sent with its file name, the capturing person's id and "Infra" as the
            // category. The loop stops at the first failed photo, so the value returned is true
            // only when every photo went up. A photo whose path already holds its server URL went
            // up on an earlier save and is not sent again.
            for (int i = 0; i < panchayatLocation.getObjPhoto().size(); i++) {
                // Server URL the photo will have after upload, built from the clicked-by person id
                // and the file name.
                String filePath = CallWebApi.server("https://files.example/Upload/Infra/") + panchayatLocation.getObjPhoto().get(i).getPG_PhotoClickedBy() + "/" + panchayatLocation.getObjPhoto().get(i).getPG_FileName();
                // Arguments map as: the upload endpoint, the trimmed file name sent as a header,
                // no offset, the person id as UserName, "Infra" as FileFor, and the trimmed local
                // path to read.
                isFileTransFerred = filePath.equals(panchayatLocation.getObjPhoto().get(i).getPG_FilePath()) || sendFileResumable(pathInString, panchayatLocation.getObjPhoto().get(i).getPG_FileName().trim(), 0, panchayatLocation.getObjPhoto().get(i).getPG_PhotoClickedBy(),
                        "Infra", panchayatLocation.getObjPhoto().get(i).getPG_FilePath().trim());
                if (isFileTransFerred) {
                    DataSources sources = new DataSources(UpdateMapLocationPRDActivity.this);
                    sources.open();
                    // Swapping in the server URL is what lets a later attempt skip this photo and
                    // send the server location with the record.
                    panchayatLocation.getObjPhoto().get(i).setPG_FilePath(filePath);
                    Log.i("Debug", "File Transferred Succesfully");
                    sources.close();
                } else {
                    break;
                }
            }
            // False if any photo failed or there were no photos; true only after the last photo
            // succeeded.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // Only a full upload posts the record; on failure the Hindi alert asks the user to
            // save again until the success message appears.
            if (bool) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(UpdateMapLocationPRDActivity.this, "Your Photo uploading is done.", Toast.LENGTH_SHORT).show();
                SavingAllDataOfPanchayatLocation(panchayatLocation);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // Upload failure leaves the local rows from SavePanchyatData; the user's next save
                // runs the whole flow again.
                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateMapLocationPRDActivity.this);
                builder.setMessage("आपके मोबाइल की इंटरनेट कनेक्टिविटी कमजोर होने के कारण फोटो अपलोड नहीं हो पाई है, कृपया डाटा को तब तक पुनः सुरक्षित करें जब तक की फोटो सफलतापूर्वक सुरक्षित का संदेश न दिखाई दे.");
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Sends one file to the url in 1 MB POST requests. Each carries the file name, user, purpose,
     * chunk size and a Resume flag. Returns true when the server answers 200 to each request, or
     * when the bytes sent match the file length with no partial chunk.
     */
    private boolean sendFileResumable(String url, String filePath, long startingPosition, String userName, String UploadedFor, String Path) {
        HttpURLConnection connection;
        FileInputStream inputStream;
        long totalLength;
        try {
            // A name containing ".pdf" is opened as a content URI; anything else, such as these
            // photos, is read as a plain file path.
            if (filePath != null && filePath.contains(".pdf")) {
                inputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(Path));
            } else inputStream = new FileInputStream(Path);
            // available() on a FileInputStream gives the bytes left in the file, used here as its
            // total length.
            if (inputStream != null) totalLength = inputStream.available();
            else totalLength = 0;
        } catch (IOException e) {
            return false;

        }
        long currentPosition;
        // Chunk size of 1 MB, which also sets the buffer size for the full-chunk loop.
        int maxBufferSize = 1024 * 1024; //1 MB per chunk
        int fullChunkCount;
        int lastChunkSize;
        try {
            long remaining;
            if (inputStream != null) {
                // startingPosition is 0 from threadPhotoUploading, so nothing is skipped and
                // remaining equals totalLength.
                inputStream.skip(startingPosition);
                remaining = inputStream.available();
            } else remaining = 0;

            int available = (int) remaining;
            // Example: 2,621,440 bytes give 2 full chunks and a 524,288-byte last chunk; an 83 KB
            // photo gives 0 full chunks and one 84,992-byte last chunk.
            fullChunkCount = available / maxBufferSize; // number of full chunks
            lastChunkSize = available - fullChunkCount * maxBufferSize; // size of the last partial chunk
            currentPosition = startingPosition;
        } catch (IOException e) {
            return false;
        }

        int i = 0;
        long byteRead = 0;
        try {
            // upload each full-size chunk in its own request
            while (i < fullChunkCount) {
                URL url1 = new URL(url);
                connection = (HttpURLConnection) url1.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", filePath);
                connection.setRequestProperty("FileFor", UploadedFor);
                connection.setRequestProperty("Available", String.valueOf(maxBufferSize));
                // Resume is false only for the first chunk of an upload from the start, telling
                // the server to begin a new file; later chunks append.
                if (i <= 0 && startingPosition <= 0) {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                }

                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream outStream = new BufferedOutputStream(connection.getOutputStream());
                byte[] buff = new byte[maxBufferSize];
                int read;
                // Reads at most the bytes still missing from this chunk, so a chunk never exceeds
                // 1 MB.
                while ((read = inputStream.read(buff, 0, (int) (maxBufferSize - byteRead))) != -1) {
                    byteRead = byteRead + read;
                    currentPosition = currentPosition + read;
                    try {
                        outStream.write(buff, 0, read);
                    } catch (MalformedURLException ex) {
                        connection.disconnect();
                        return false;
                    } catch (IOException ex) {
                        connection.disconnect();
                        return false;
                    }

                    // A chunk is complete at exactly 1 MB; byteRead is reset for the next request.
                    if (byteRead == maxBufferSize) {
                        outStream.flush();
                        byteRead = 0;
                        break;
                    }
                }
                outStream.close();
                // A non-200 answer to any full chunk ends the upload with false.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return false;
                }
                connection.disconnect();
                i++;
            }

            // The remainder goes in a last request with a fixed length; when the length is an
            // exact multiple of 1 MB this block is skipped.
            if (lastChunkSize > 0) {
                URL url1 = new URL(url);
                connection = (HttpURLConnection) url1.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", filePath);
                connection.setRequestProperty("FileFor", UploadedFor);
                connection.setRequestProperty("Available", String.valueOf(lastChunkSize));
                // When the whole file fits in this last chunk, it is also the first request, so
                // Resume is false.
                if (fullChunkCount == 0) {
                    connection.setRequestProperty("Resume", String.valueOf(false));

                } else {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                }
                // The body must be exactly lastChunkSize bytes long. Writing more or fewer makes the request
                // fail.
                connection.setFixedLengthStreamingMode(lastChunkSize);
                connection.setDoOutput(true);
                connection.connect();
                BufferedOutputStream outStream = new BufferedOutputStream(connection.getOutputStream());

                byte[] buff = new byte[lastChunkSize];
                int read;
                long lastChunkRead = 0;
                // The buffer is exactly lastChunkSize bytes, so reads stop once that many are
                // sent.
                while ((read = inputStream.read(buff)) != -1) {
                    lastChunkRead = lastChunkRead + read;
                    try {
                        outStream.write(buff, 0, read);
                    } catch (MalformedURLException ex) {
                        connection.disconnect();
                        return false;
                    } catch (IOException ex) {
                        connection.disconnect();
                        return false;
                    }

                    if (lastChunkRead == lastChunkSize) {
                        outStream.flush();
                        break;
                    }
                }
                outStream.close();

                int code = connection.getResponseCode();
                Log.i("File Upload Response", "" + code);

                // The last chunk's 200 decides the result; on other codes the server's "Exception"
                // header is logged.
                if (code == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();

                    return true;

                } else {
                    String exceptionHeader = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + exceptionHeader);
                    connection.disconnect();
                    return false;
                }
            }
            // Reached only with no partial chunk. Example: exactly 1,048,576 bytes send one chunk
            // and return true; an empty file sends nothing and also returns true.
            return currentPosition == totalLength;
        } catch (MalformedURLException ex) {
            return false;
        } catch (IOException ex) {
            return false;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }//end of func


    /**
     * Posts the location record, with its photos' server paths, using the stored access token. The
     * server's ResultString picks the outcome: "Success" marks the panchayat as done locally and
     * locks the form; "HighAccuracy" and other results leave the form open for another try.
     */
    private void SavingAllDataOfPanchayatLocation(tbl_PanchayatLocationForPaymentGateway ObjClassForSending) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitle("" + getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // Both values are read from the "DeviceID" preferences; the DeviceID value is discarded.
        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Device information is saved in SharedPreferences
        sharedPreferences.getString("DeviceID", "0");
        // Defaults to an empty token when none is stored; the call is still made.
        String AccessToken = sharedPreferences.getString("AccessToken", "");


        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        // The token is sent alongside the record as defined by RetrofitInterface.
        Call<tbl_PanchayatLocationForPaymentGateway> call = apiService.gettingToSaveLocationForPaymentGateWay(AccessToken, ObjClassForSending);
        call.enqueue(new Callback<tbl_PanchayatLocationForPaymentGateway>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocationForPaymentGateway> call, Response<tbl_PanchayatLocationForPaymentGateway> response) {
                // Any code other than 200, or an empty body, counts as not saved.
                if (response.code() == 200 && response.body() != null) {
                    tbl_PanchayatLocationForPaymentGateway result = response.body();
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    // The ResultString comparison ignores case.
                    if (result != null && result.getResultString() != null && result.getResultString().equalsIgnoreCase("Success")) {
                        Toast.makeText(UpdateMapLocationPRDActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                        // Marks the panchayat as done locally: the intent's panchayat in both
                        // tables, else the user's own panchayat in the details table only.
                        if (mPanchayatId != null && !mPanchayatId.equalsIgnoreCase("")) {
                            DataSources ds;
                            ds = new DataSources(UpdateMapLocationPRDActivity.this);
                            ds.open();
                            ds.update_tbl_G06_GramPanchayatIsStatusTrue(mPanchayatId);
                            ds.update_PanchayatNewDetails(mPanchayatId);
                            ds.close();
                        } else {
                            DataSources ds;
                            ds = new DataSources(UpdateMapLocationPRDActivity.this);
                            ds.open();
                            // Opens a new DataSources to read the user's panchayat id, since
                            // mPanchayatId was empty.
                            ds.update_PanchayatNewDetails("" + ds.getSA05Details().getPanchayat_Id());
                            ds.close();
                        }
                        // Hides the form and shows the pending-verification text, which also stops
                        // CheckLocation from showing the save button again.
                        ll_forContainView.setVisibility(View.GONE);
                        btn_SaveLocationData.setVisibility(View.GONE);
                        tv_PendingVerify.setVisibility(View.VISIBLE);
                        // Clears the photo records; the thumbnails stay in their containers while
                        // the form is hidden.
                        if (!mImagesList.isEmpty()) {
                            mImagesList.clear();
                        }
                    } else if (result != null && result.getResultString() != null && result.getResultString().equalsIgnoreCase("HighAccuracy")) {
                        // "HighAccuracy" means the server refused the record for accuracy worse
                        // than 20 m; the form and save button are shown again for another attempt.
                        ll_forContainView.setVisibility(View.VISIBLE);
                        btn_SaveLocationData.setVisibility(View.VISIBLE);
                        tv_PendingVerify.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateMapLocationPRDActivity.this);
                        builder.setMessage("आपकी लोकेशन एक्यूरेसी 20 मीटर से अधिक है इसलिए आपका लोकेशन डाटा सुरक्षित नहीं हुआ..?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        // Any other result string is shown after the "not saved" text and the form
                        // is reopened.
                        Toast.makeText(UpdateMapLocationPRDActivity.this, getResources().getString(R.string.not_save_data1) + " : " + result.getResultString(), Toast.LENGTH_SHORT).show();
                        ll_forContainView.setVisibility(View.VISIBLE);
                        btn_SaveLocationData.setVisibility(View.VISIBLE);
                        tv_PendingVerify.setVisibility(View.GONE);

                    }

                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // HTTP errors and empty bodies only show the toast; the form stays as it was.
                    Toast.makeText(UpdateMapLocationPRDActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocationForPaymentGateway> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // The progress dialog is closed and the user is told the data was not saved.
                t.getMessage();
                Toast.makeText(UpdateMapLocationPRDActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
            }

        });

    }


}

package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The stored rows and device state (GPS, network) that the PRD screens read. */
public final class PrdTestData {
    private PrdTestData() {
    }

    /** The logged-in user (person 11 of panchayat 7, block 6, district 5) with the given post. */
    public static User user(int postId) {
        User user = new User();
        user.setPerson_Id(11);
        user.setPost_Id(postId);
        user.setDistrict_Id("5");
        user.setBlock_Id(6);
        user.setPanchayat_Id(7);
        user.setDesignation_Id(8);
        user.setDistrict_Name("Lucknow");
        user.setBlock_Name("Mohanlalganj");
        user.setPanchayat_Name("Gosaiganj");
        user.setUser_LoginName("9999999999");
        db().insertUserDetailsIntbl_SA05_UserDetails(user);
        return user;
    }

    /** An open DataSources on the app's database. */
    public static DataSources db() {
        DataSources dataSources = new DataSources(RuntimeEnvironment.getApplication());
        dataSources.open();
        return dataSources;
    }

    /** One panchayat employee (person 21, post 8, profile verified) of the user's panchayat. */
    public static void employee(String name) {
        com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee employee = new com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee();
        employee.setPerson_Id("21");
        employee.setPerson_Name(name);
        employee.setPost_Id("8");
        employee.setProfileVerificationStatus("1");
        employee.setDesignation_Id("9");
        employee.setDesignation_Name("Safai Karmi");
        employee.setDesignation_MobNo("9888888888");
        employee.setPanchayat_Id("7");
        db().insertPanchaytEmployee_tbl_PanchayatEmployee(employee);
    }

    /** The text of the view with id in the first row of the list. */
    public static String firstRowText(androidx.recyclerview.widget.RecyclerView list, int id) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The first row of the month-wise report that intent opens, for this month on a phone that keeps India's time: the
     * texts of the views named, "%s" in a name standing for today's day of the month.
     */
    public static List<String> firstRowOfThisMonth(Intent intent, String... names) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Activity report = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Calendar india = Calendar.getInstance();
            ((Spinner) report.findViewById(R.id.sp_KGBVreport_month)).setSelection(india.get(Calendar.MONTH) + 1);
            RecyclerView rows = report.findViewById(R.id.rcv_KGBVreport);
            waitFor(() -> rows.getAdapter() != null);
            List<String> texts = new ArrayList<>();
            for (String name : names) {
                texts.add(firstRowText(rows, report.getResources().getIdentifier(String.format(name, india.get(Calendar.DAY_OF_MONTH)), "id", report.getPackageName())));
            }
            return texts;
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A gram panchayat (id 7) of the Sachiv's block. */
    public static void gramPanchayat(String name) {
        com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat gp = new com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat();
        gp.setPanchayat_Id("7");
        gp.setPanchayat_Name(name);
        gp.setBlock_Id("6");
        gp.setG04_District_Id("5");
        db().insertPanchayatList_tbl_G06_GramPanchayat(gp);
    }

    /** Lets background work and its posts to the UI thread run until condition holds (5 s at most). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** No Wi-Fi and no mobile data: the screens then work from the local tables. */
    public static void offline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
    }

    /** The next screen the activity started. */
    public static android.content.Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The verified panchayat building location. */
    public static void panchayatAt(String lat, String lng) {
        tbl_PanchayatLocation location = new tbl_PanchayatLocation();
        location.setPLocation_PanchayatID("7");
        location.setPLocation_Lattitude(lat);
        location.setPLocation_Longitude(lng);
        location.setIsVerified("1");
        db().insertPanchayatLocationDetails(location);
    }

    /** The panchayat boundary: a square of about 110 m around (26.8467, 80.9462). */
    public static void panchayatPolygon() {
        panchayatPolygon("");
    }

    /** The same square in the block ("Block") or district ("District") boundary table, else the panchayat one. */
    public static void panchayatPolygon(String level) {
        String[][] corners = {{"26.8462", "80.9457"}, {"26.8462", "80.9467"}, {"26.8472", "80.9467"}, {"26.8472", "80.9457"}};
        DataSources dataSources = db();
        for (int i = 0; i < corners.length; i++) {
            com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails point = new com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails(
                    String.valueOf(i + 1), corners[i][0], corners[i][1], "", "Verified");
            if (level.equals("Block")) dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(point);
            else if (level.equals("District")) dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(point);
            else dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(point);
        }
    }

    /** Grants location (and camera) and gives a GPS fix of the given accuracy in metres. */
    public static void gps(double lat, double lng, float accuracy) {
        Context app = RuntimeEnvironment.getApplication();
        grantLocation();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);   // past the update interval
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Presses the photo button and gives the camera screen's answer: a small JPEG. */
    public static void photo(android.app.Activity activity, int button) throws java.io.IOException {
        activity.findViewById(button).performClick();
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("File", file.getAbsolutePath()));
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA);
    }
}

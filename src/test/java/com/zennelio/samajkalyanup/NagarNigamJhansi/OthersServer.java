package com.zennelio.samajkalyanup.NagarNigamJhansi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test aid for the Nagar Nigam, Abhuday, Updesco and VBDO screens: the department's servers
 * answered on this machine. URLs the app lets be set point here; the fixed http hosts
 * (*.example) reach it as a proxy.
 */
public final class OthersServer {
    /** "METHOD uri body" of each request. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answer by a text the request line contains; the longest match wins, none gives 404. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static final ProxySelector SYSTEM_PROXIES = ProxySelector.getDefault();

    /** Puts back the system's proxy choice, which is shared with every other test. */
    public static void stop() {
        ProxySelector.setDefault(SYSTEM_PROXIES);
    }

    public static void start(Context c) throws IOException {
        requests.clear();
        answers.clear();
        if (server == null) {
            // Retrofit hands answers to the main looper only on Android's VM, as on the phone.
            System.setProperty("java.vm.name", "Dalvik");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                String line = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                requests.add(line);
                String best = null;
                for (String k : answers.keySet()) if (line.contains(k) && (best == null || k.length() > best.length())) best = k;
                byte[] out = (best == null ? "" : answers.get(best)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Token", "tok");
                ex.sendResponseHeaders(best == null ? 404 : 200, out.length == 0 ? -1 : out.length);
                ex.getResponseBody().write(out);
                ex.close();
            });
            server.start();
        }
        InetSocketAddress at = server.getAddress();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(uri.getHost() != null && uri.getHost().endsWith(".example")
                        ? new Proxy(Proxy.Type.HTTP, at) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        String base = "http://127.0.0.1:" + at.getPort() + "/";
        // An earlier test may have turned the API settings to another server: turn them all here.
        stubserver.StubServer.pointAppAt(c, base);
        ApiClass.setURLs(c, base, base + "api/");
        shadowOf((Application) c).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        Settings.Global.putInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        ApiClassRatiDevi.BaseURL = base;
        ApiClassRatiDevi.mainURL = CallWebApi.url = base + "api/";
        c.getSharedPreferences("ApiURL", 0).edit().putString("URL", base + "api/").commit();
    }

    /** Stores the signed-in user: person 21 of office 7, Nagar Nigam when nagarNigam, else Abhuday. */
    public static Trainee trainee(Context c, boolean nagarNigam) {
        Trainee t = new Trainee();
        t.setTraineeID("21");
        t.setTaineeName("Sita");
        t.setTraineeDesignation("Supervisor");
        t.setMobileNo("9876543210");
        t.setUser_Pin("1234");
        t.setOffice_ID("7");
        t.setSchoolName("Ward 4");
        t.setIsATSSchool("0");
        if (nagarNigam) t.setIsNagarNigam("1");
        else t.setAbhuday("1");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertTraineePersonDetails(t);
        ds.close();
        return t;
    }

    /** A staff member (teacher table), with a face profile when profiled. */
    public static void staff(Context c, String id, String name, boolean profiled) {
        TraineeDetails d = new TraineeDetails();
        d.setTraineeID(id);
        d.setTaineeName(name);
        d.setIsProfileCreated(profiled ? "1" : "0");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_teacherDetails(d);
        if (profiled) {
            tbl_ProfilePhoto p = new tbl_ProfilePhoto();
            p.setProfile_PersonID(id);
            p.setTPP_EmbeedingBytes("0.1,0.2");
            ds.insert_tbl_ProfilePhotoTakingData(p);
        }
        ds.close();
    }

    /** The office location, verified ("1"), pending ("0") or rejected ("2"). */
    public static void location(Context c, String verified, double lat, double lon) {
        M05_SchoolLocation l = new M05_SchoolLocation();
        l.setLocation_SchoolID("7");
        l.setLocation_IsVerified(verified);
        l.setLocation_Lattitude("" + lat);
        l.setLocation_Longitude("" + lon);
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insert_tbl_M05_SchoolLocation(l);
        ds.close();
    }

    /** A GPS fix, some seconds after the last so that location listeners take it. */
    public static void gps(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Face settings: attendance allowed all day within mapDistance metres of the office. */
    public static void faceMaster(Context c, String mapDistance) {
        FaceMaster f = new FaceMaster();
        f.setMapDistance(mapDistance);
        f.setMorningTime("x");
        f.setEveningTime("x");
        f.setMorningAttendanceTime("00:00:00/23:59:59");
        f.setEveningAttendanceTime("00:00:00/23:59:59");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertfacemaster(f);
        ds.close();
    }

    /** Runs the main looper until done holds: answers come on OkHttp's threads. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next screen the activity starts, waiting for it. */
    public static Intent next(Activity a) {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }
}

package com.zennelio.samajkalyanup.RatiDevi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import org.robolectric.Robolectric;
import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test aid: the department's server answered on this machine, and the signed-in Rati Devi user. */
public final class RatiDeviServer {
    /** "METHOD /path?query body" of each request. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answer by a text the request line contains; the longest match wins, none gives 404. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static void start(Context c) throws Exception {
        requests.clear();
        answers.clear();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(c).build());
        } catch (IllegalStateException alreadySet) {
            // one Picasso per process, as on the phone
        }
        if (server == null) {
            // Retrofit hands answers to the main looper only on Android's VM, as on the phone.
            System.setProperty("java.vm.name", "Dalvik");
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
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
        // Every URL setting, clients built before (e.g. by a journey through the stand-in) included.
        StubServer.pointAppAt(c, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Stores the signed-in user as login does: trainee 21 of office 7, class "6", a head when head is "1". */
    public static Trainee trainee(Context c, String head) {
        Trainee t = new Trainee();
        t.setTraineeID("21");
        t.setTaineeName("Sita");
        t.setTraineeDesignation("Teacher");
        t.setMobileNo("9876543210");
        t.setUser_Pin("1234");
        t.setOffice_ID("7");
        t.setClass_Name("6");
        t.setIsHead(head);
        t.setSchoolName("Rati Devi school");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertTraineePersonDetails(t);
        ds.close();
        return t;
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

    /** The next screen the activity starts (past permission requests), waiting for it. */
    public static Intent next(Activity a) {
        until(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(a).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent i) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The action of the next intent the activity starts that names no screen (camera, gallery...). */
    public static String nextAction(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent() != null) i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getAction();
    }
}

package com.zennelio.samajkalyanup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Test aid: a local HTTP server with canned answers, the app pointed at it, and a stored user. */
public final class SchoolTestSupport {
    /** "METHOD /path?query body" of each request, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answer body by a text the request line contains; the longest match wins. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Held by a test while it opens a screen: the stand-in answers once it is let go, to a screen laid out. */
    public static final Object opening = new Object();
    /** Requests the stand-in has taken and not yet answered. */
    private static final AtomicInteger answering = new AtomicInteger();
    private static HttpServer server;

    public static String start(Context context) throws Exception {
        // Retrofit hands its callbacks to the main thread only on a "Dalvik" VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        requests.clear();
        answers.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                answering.incrementAndGet();
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8");
                requests.add(line);
                try {
                    Thread.sleep(100); // a network's delay: screens lay out before answers arrive, as on a device
                } catch (InterruptedException ignored) {
                }
                synchronized (opening) { // waits while a test is opening a screen
                }
                String best = null;
                for (String key : answers.keySet()) {
                    if (line.contains(key) && (best == null || key.length() > best.length())) best = key;
                }
                byte[] out = (best == null ? "" : answers.get(best)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.getResponseHeaders().add("Token", "test-token");
                exchange.sendResponseHeaders(best == null ? 404 : 200, out.length == 0 ? -1 : out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
                answering.decrementAndGet();
            });
            server.start();
        }
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        // Every URL setting, clients built before (e.g. by a journey through the stand-in) included.
        StubServer.pointAppAt(context, url);
        return url;
    }

    /** Answers requests whose line contains key; single quotes in json stand for double quotes. */
    public static void answer(String key, String json) {
        answers.put(key, json.replace('\'', '"'));
    }

    /** Waits for the next screen the activity starts (permission prompts are skipped). */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && !i.getComponent().getPackageName().startsWith("org.robolectric")) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Presses the confirm button of the SweetAlertDialog shown last. */
    public static void confirmAlert() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Presses back on the screen, then "yes" in the dialog that asks whether to leave. */
    public static void leaveConfirmed(Activity screen) {
        screen.onBackPressed();
        confirmAlert();
    }

    /** Waits for a SweetAlertDialog whose title starts with the given text, and presses its confirm button. */
    public static void confirmAlert(String title) throws InterruptedException {
        SweetAlertDialog[] found = new SweetAlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof SweetAlertDialog && d.isShowing() && String.valueOf(((SweetAlertDialog) d).getTitleText()).startsWith(title)) {
                    found[0] = (SweetAlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        found[0].findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** The last request whose line contains part, or null. */
    public static String request(String part) {
        String found = null;
        for (String r : requests) if (r.contains(part)) found = r;
        return found;
    }

    /**
     * Opens the screen, whose update check the stand-in answers "yes" only after leave (a tile, or
     * exit confirmed) has closed it, and tells whether an update prompt showed on it then.
     */
    public static boolean updatePromptAfterLeaving(ActivityController<? extends Activity> screen, Consumer<Activity> leave) throws InterruptedException {
        answer("CheckRequestForAppsUpdate", "[{'isUpdateAvailable':'yes'}]");
        synchronized (opening) {
            leave.accept(screen.setup().get());
            screen.pause().stop().destroy();
        }
        waitFor(() -> request("CheckRequestForAppsUpdate") != null);
        settle();
        answers.remove("CheckRequestForAppsUpdate");
        Activity activity = screen.get();
        List<String> titles = Arrays.asList(activity.getString(R.string.title_updateapp), activity.getString(R.string.app_update));
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog
                && ((ContextWrapper) d.getContext()).getBaseContext() == activity && titles.contains(((SweetAlertDialog) d).getTitleText()));
    }

    /** Stores the logged-in user, given as JSON fields of Trainee. */
    public static Trainee storeUser(Context context, String json) {
        Trainee trainee = new Gson().fromJson(json, Trainee.class);
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        dataSources.insertTraineePersonDetails(trainee);
        dataSources.close();
        return trainee;
    }

    /** Stores the school's students (tbl_StudentDetails), given as a JSON list of TraineeDetails. */
    public static void storeStudents(Context context, String json) {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        for (TraineeDetails student : new Gson().fromJson(json, TraineeDetails[].class)) {
            dataSources.insert_tbl_StudentDetails(student);
        }
        dataSources.close();
    }

    /** Runs the main looper until the condition holds (network callbacks arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** Waits, as its user must, till no "please wait" dialog of the screen shows: its answers have arrived. */
    public static void waitForAnswers(Activity activity) throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == activity));
    }

    /**
     * Called after each test (TestApp): lets the answers to requests a test left in flight reach
     * their screens then, not in the next test's set-up, where a toast finds no application.
     */
    public static void settle() throws InterruptedException {
        if (server == null) return;
        for (int i = 0; i < 300; i++) {
            boolean answered = answering.get() == 0;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            if (answered && answering.get() == 0) return;
        }
    }
}

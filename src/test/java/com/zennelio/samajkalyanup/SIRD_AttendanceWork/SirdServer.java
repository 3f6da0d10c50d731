package com.zennelio.samajkalyanup.SIRD_AttendanceWork;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;

import org.robolectric.Shadows;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Answers the SIRD API on this machine for one test: the JSON put under a call's "mode" (or path),
 * or for one uploaded file, under its path, a space and its file name.
 */
public class SirdServer {
    public final Map<String, String> answers = new HashMap<>();
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final String base;

    public SirdServer() throws IOException {
        // Retrofit hands its answers to the main looper only on Android's VM, as on the phone.
        System.setProperty("java.vm.name", "Dalvik");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String q = ex.getRequestURI().getRawQuery();
            String mode = q != null && q.startsWith("mode=") ? q.split("&")[0].substring(5) : ex.getRequestURI().getPath();
            calls.add(mode + " " + q + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.getOrDefault(mode + " " + ex.getRequestHeaders().getFirst("FileName"), answers.get(mode));
            byte[] out = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        ApiClass.mainURL = base + "/api/";
    }

    /** The signed-in SIRD user as login keeps it: trainee 77 of centre 9, district 5, training 31 (ended 2000). */
    public static void trainee(Context c, String post) {
        Trainee t = new Trainee();
        t.setMobileNo("9876543210");
        t.setTaineeName("Asha");
        t.setTraineeDesignation("Trainer");
        t.setTraineeID("77");
        t.setPost_Id(post);
        t.setTC_Id("9");
        t.setDistrictID("5");
        t.setTS_ID("31");
        t.setTraining_EndDate("01-01-2000");
        DataSources ds = new DataSources(c);
        ds.open();
        ds.insertTraineePersonDetails(t);
        ds.close();
    }

    /** The next screen started, past the permission requests. */
    public static Intent next(android.app.Activity a) {
        until(() -> {
            Intent i = Shadows.shadowOf(a).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) Shadows.shadowOf(a).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Runs the main looper until done holds: the answers arrive on OkHttp's threads. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}

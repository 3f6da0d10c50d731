/*
 * Checks that an exception which ends a thread is written to the OMR error log and sent to the
 * server once. A splash start after the crash posts the row to SyncingOfErrorLog and empties the
 * unsent list. A third start posts nothing more. The second test checks that the app's handling
 * still forwards the exception to the default handler that was installed before the app started.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** An uncaught error is kept in the OMR error log, sent to the server on the next start, and not sent again. */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogTest {
    /**
     * Robolectric's application, shared by the DataSource reads and by StartApp.setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens a fresh DataSource for each call and closes it again, so the test sees rows committed
     * by other threads; get(0) on the result throws when nothing is unsent.
     */
    private List<EL03_ErrorLog> unsent() {
        DataSource db = new DataSource(app);
        db.open();
        List<EL03_ErrorLog> logs = db.getAllNotTransferredException();
        db.close();
        return logs;
    }

    /**
     * The splash screen is built before the thread fails, so the app's start code has run by the
     * time the exception is thrown.
     */
    @Test
    public void uncaughtErrorIsSentOnTheNextStartOnce() throws Exception {
        StartApp.setUp(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("scanner failed");
        });
        failing.start();
        // join returns only after the dying thread has run its uncaught-exception handling, so the
        // log row is written before unsent() reads it.
        failing.join();
        // The stored description is the exception's toString: class name, ": ", then the message.
        assertEquals("java.lang.IllegalStateException: scanner failed", unsent().get(0).ErrorDescription);

        Robolectric.buildActivity(SplashActivity.class).setup();
        SchoolTestSupport.waitFor(() -> unsent().isEmpty());
        // split(": ")[1] keeps only the message part of the posted description, here "scanner
        // failed".
        assertEquals("scanner failed", StubServer.posted("SyncingOfErrorLog").get(0).getAsJsonObject().get("ErrorDescription").getAsString().split(": ")[1]);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // About one second of idling the main looper gives a third start every chance to post
        // again; the count must still be 1.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(1, StubServer.posted("SyncingOfErrorLog").size());
    }

    @Test
    public void uncaughtErrorIsPassedOnToTheHandlerBefore() throws Exception {
        // The earlier default handler is saved so the finally block can put it back for the other
        // tests in the same JVM.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> ended = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> ended.add(ex));
        try {
            StartApp.setUp(app);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Thread failing = new Thread(() -> {
                throw new IllegalStateException("scanner failed");
            });
            failing.start();
            failing.join();
            // Exactly one exception reaching the earlier handler shows it was passed on once, not
            // dropped or doubled.
            assertEquals(1, ended.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}

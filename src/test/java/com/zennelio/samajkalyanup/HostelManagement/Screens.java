package com.zennelio.samajkalyanup.HostelManagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Test aid for the hostel, infrastructure, library and stock screens: the server stand-in, a stored user, screens opened as the app does. */
public final class Screens {
    /** Starts the stand-in with the part's seed and stores user 7 of office 11 (school "GIC"). */
    public static void start() throws Exception {
        // Retrofit hands its answers to the main looper only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.pointAppAt(RuntimeEnvironment.getApplication(), StubServer.start("src/test/resources/hostel-library-stock.json"));
        SchoolTestSupport.storeUser(RuntimeEnvironment.getApplication(), "{TraineeID:'7',TaineeName:'Asha',TraineeDesignation:'Teacher',Office_ID:'11',SchoolName:'GIC'}");
    }

    /** As a new user from the start: the stand-in's own seed, and its ATS school head (office 511) stored. */
    public static void asTheHead() throws Exception {
        StartApp.setUp(RuntimeEnvironment.getApplication());
        SchoolTestSupport.storeUser(RuntimeEnvironment.getApplication(), "{TraineeID:'111',TaineeName:'ATS School Head',TraineeDesignation:'Principal',Office_ID:'511',SchoolName:'School 511',IsHead:'1',IsATSSchool:'1'}");
    }

    /** DashboardNew's module card, then that dashboard's card: the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(int moduleCard, int card) throws Exception {
        Activity a = Robolectric.setupActivity(DashboardNew.class);
        for (int id : new int[]{moduleCard, card}) {
            a.findViewById(id).performClick();
            a = start(shadowOf(a).getNextStartedActivity());
        }
        return (T) a;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent i) throws Exception {
        return (T) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** Picks item i of the spinner once the server's answer has filled it. */
    public static void pick(Activity a, int spinner, int i) throws Exception {
        Spinner s = a.findViewById(spinner);
        SchoolTestSupport.waitFor(() -> s.getCount() > i);
        s.setSelection(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Picks item i once a's "please wait" is gone, as its user must: each pick asks its screen twice
     * (Robolectric's setSelection calls the listener, then the layout does), and the later answer,
     * coming after the next pick, would put the spinners it fills back on "select".
     */
    public static void pickAnswered(Activity a, int spinner, int i) throws Exception {
        SchoolTestSupport.waitForAnswers(a);
        pick(a, spinner, i);
    }

    /** Waits until something is posted under key. */
    public static com.google.gson.JsonObject posted(String key) throws Exception {
        SchoolTestSupport.waitFor(() -> StubServer.posted(key).size() > 0);
        return StubServer.posted(key).get(0).getAsJsonObject();
    }
}

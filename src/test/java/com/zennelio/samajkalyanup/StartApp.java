package com.zennelio.samajkalyanup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennelio.samajkalyanup.truetime.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubserver.StubServer;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the app as Android does, under Robolectric (its host here): the
 * Application, then the launcher activity from the manifest, following the activities it starts,
 * with the server stand-in answering on this machine. Prints the text on each screen and writes a
 * PNG of the last one.
 * <pre>mvn -q test -Dtest=StartApp [-Dactivity=CLASS] [-Dextras=key=value,...] [-Dseed=FILE] [-Dpng=target/screen.png]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class StartApp {

    /**
     * The start command's setup, for it and the tests that start the app as it does: Android's part
     * ({@link InstalledApp}), and the server stand-in started with the seed, its certificate trusted
     * (as a device trusts its server's) and the app pointed at it.
     */
    public static void setUp(Context context) throws Exception {
        // As on a device: Retrofit hands its callbacks to the main thread only on a "Dalvik" VM,
        // and a phone keeps automatic time on unless its user turns it off.
        System.setProperty("java.vm.name", "Dalvik");
        android.provider.Settings.Global.putInt(context.getContentResolver(),
                android.provider.Settings.Global.AUTO_TIME, 1);
        InstalledApp.install(context);
        String base = StubServer.start(System.getProperty("seed", "stubs/stubserver/seed.json"));
        // As a device trusts its server's certificate: the stand-in's key store is the trust store.
        System.setProperty("javax.net.ssl.trustStore", System.getProperty("stubserver.keystore"));
        System.setProperty("javax.net.ssl.trustStorePassword", "stubserver");
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init((KeyStore) null);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        StubServer.pointAppAt(context, base);
    }

    @Test
    public void start() throws Exception {
        setUp(RuntimeEnvironment.getApplication());
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Activity activity = null;
        for (int screen = 0; intent != null && screen < 5; screen++) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs the screen's timers and, for up to 10 s, the server's answers until it starts another.
            for (int wait = 0; wait < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; wait++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                if (wait > 0) Thread.sleep(100);
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            // Follows the app's own screens; system ones (e.g. the permission request) are passed over.
            do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null);
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

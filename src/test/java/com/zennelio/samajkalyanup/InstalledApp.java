package com.zennelio.samajkalyanup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Plays Android's part for the start command and the tests: gives the app what Android gives every
 * app it installs and Robolectric doesn't: a signing certificate and the manifest's content providers.
 */
public final class InstalledApp {
    private InstalledApp() {}

    public static void install(Context context) {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}

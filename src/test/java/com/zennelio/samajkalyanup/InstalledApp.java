package com.zennelio.samajkalyanup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * Plays Android's part for the start command and the tests: gives the app what Android gives every
 * app it installs and Robolectric doesn't: a signing certificate, the manifest's content providers
 * and its own sounds (res/raw), playable by MediaPlayer.create.
 */
public final class InstalledApp {
    private InstalledApp() {}

    public static void install(Context context) {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        Robolectric.setupContentProvider(PicassoProvider.class);
        for (Field sound : R.raw.class.getFields()) {
            int id = context.getResources().getIdentifier(sound.getName(), "raw", context.getPackageName());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id), new ShadowMediaPlayer.MediaInfo());
        }
    }
}

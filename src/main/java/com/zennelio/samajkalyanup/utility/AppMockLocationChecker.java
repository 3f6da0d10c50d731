/*
 * Scans the packages installed on the device for a fixed set of package names, grouped as location
 * spoofers, rooting or hooking tools and emulator apps, and reports whether any of them is
 * present. The single static method holds no state, so each call rebuilds the list and walks the
 * package manager's list from the start.
 */
package com.zennelio.samajkalyanup.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class AppMockLocationChecker {

    public static boolean isSpoofingAppInstalled(Context context) {
        // Matching is by exact, case-sensitive package name through List.contains, so an app under
        // any other package name is not caught.
        List<String> spoofingPackages = Arrays.asList(
                // Fake GPS & Location Spoofers
                "com.lexa.fakegps", "com.roamingsoft.fakegps",
                "com.incorporateapps.fakegps.fre", "com.fly.gps",
                "com.evezzon.fakegps", "com.fakegps.locationchanger",
                "com.gps.emulator", "com.mocklocation.gpsemulator",
                "com.megapps.gpsemulator", "com.rosteam.gpsemulator",
                "com.just4funtools.fakegpslocationprofessional",
                "com.geeksoft.fakegps", "com.mufri.fakegps",
                "com.spencerstudios.fakegps", "com.stealth.gps.fake",
                "com.jrummyapps.fakegps", "com.locusmap.fakelocation",
                "com.maptools.fakegps", "com.nikola.fakegps",
                "com.map.faker", "com.ysapps.fakegps",
                "com.mg.fakegps", "com.theappninjas.fakegpsjoystick",
                "com.theappninjas.fakegpsjoystickpremium",
                "com.incorporateapps.fakegps_route",
                "com.locationchanger.fakegps",
                "com.gsmartstudio.fakegps",
                "com.lexa.fakegpsdonate",
                "com.fakegps.joystick",
                "com.devfakegps.mocklocation",
                "com.silent.fakegps",
                "com.virtualmaze.fakegps",
                "com.app.fakegpsfree",

                // Rooting & Hooking
                "de.robv.android.xposed.installer",
                "com.lsposed.manager",
                "org.lsposed.manager",
                "com.topjohnwu.magisk",

                // Virtual Machines / Emulators
                "com.bluestacks.appplayer",
                "com.bignox.app",
                "com.microvirt.memu",
                "com.vphone.launcher"
        );

        try {
            // With flags 0 only basic package info is fetched, and on Android 11 and later this
            // list holds only the packages visible to the app under package visibility rules.
            for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
                String installedApp = packageInfo.packageName;
                // Logging all installed apps
                Log.d("InstalledApp", installedApp);

                if (spoofingPackages.contains(installedApp)) {
                    Log.d("SpoofingAppCheck", "Detected spoofing app: " + installedApp);
                    // Stops at the first hit, so later packages are neither checked nor logged.
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("SpoofingAppCheck", "Error checking spoofing apps", e);
        }
        // Reached when nothing matches or when any exception is thrown, so a failed lookup gives
        // the same false as finding no listed package.
        return false;
    }
}

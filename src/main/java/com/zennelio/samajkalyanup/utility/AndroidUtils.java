package com.zennelio.samajkalyanup.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stateless helpers. The only network check reports whether Wi-Fi or mobile data is currently
 * connected.
 */
public class AndroidUtils {
    public static boolean checkYourMobileDataConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi result is checked for null as well. The mobile result below is checked
        // because it can be null on devices without a mobile radio.
        NetworkInfo netInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfoWifi != null && netInfoWifi.isConnected()) {
            haveConnectedWifi = true;
        }

        NetworkInfo netInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfoMobile != null) {
            haveConnectedMobile = netInfoMobile.isConnected();
        }
        // Only the Wi-Fi and mobile types are looked at, so any other connected network type
        // yields false.
        return haveConnectedWifi || haveConnectedMobile;
    }
}

/*
 * Reports whether the device has a connected Wi-Fi or mobile data network, using the
 * ConnectivityManager system service.
 */
package com.zennelio.samajkalyanup.facework.Entity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AndroidUtils
{
    public static boolean checkYourMobileDataConnection(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isConnected = mWifi != null && mWifi.isConnected();
        NetworkInfo mMobileData = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A null NetworkInfo means the device lacks that network type and counts as disconnected,
        // so a Wi-Fi-only device still returns its Wi-Fi state.
        if (mMobileData != null)
        {
            isConnected = isConnected || mMobileData.isConnected();
        }
        return isConnected;
    }
}

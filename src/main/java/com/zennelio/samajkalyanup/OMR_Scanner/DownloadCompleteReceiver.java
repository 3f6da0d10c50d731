/*
 * Broadcast receiver that reads the download id from a DownloadManager intent, defaulting to -1
 * when the extra is missing, and takes no further action.
 */
package com.zennelio.samajkalyanup.OMR_Scanner;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadCompleteReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
    }
}

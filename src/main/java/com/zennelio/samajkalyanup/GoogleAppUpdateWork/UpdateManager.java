/*
 * Wraps the Play Core in-app update API in one shared instance. checkForUpdate and
 * resumeUpdateIfNeeded ask Play for the current update info and, if the state fits, open the
 * update flow on the activity most recently passed to getInstance. Each of the three
 * registerFlexibleUpdateListener variants builds an install-state listener and stores it in the
 * same field, so unregisterFlexibleUpdateListener removes only the latest one. When a flexible
 * download finishes, the listener calls the UpdateReadyListener set earlier, and
 * completeFlexibleUpdate then asks Play to install it.
 */
package com.zennelio.samajkalyanup.GoogleAppUpdateWork;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class UpdateManager {

    /**
     * Passed with every update flow, so Play returns the update screen's result to the activity
     * under this code.
     */
    private static final int REQUEST_CODE_UPDATE = 1001;
    /**
     * Created by the first getInstance call; later calls reuse it and only swap the activity.
     */
    private static UpdateManager instance;
    /**
     * Built once, from the activity given on the first getInstance call.
     */
    private final AppUpdateManager appUpdateManager;

    /**
     * Hosts the update screen; replaced on every getInstance call, so flows open on the most
     * recently passed activity.
     */
    private Activity currentActivity;

    /**
     * The listener this class registered last, kept so it can be unregistered; null after
     * unregisterFlexibleUpdateListener.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;

    private UpdateManager(Activity activity) {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        currentActivity = activity;
    }

    public static UpdateManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateManager(activity);
        }
        instance.currentActivity = activity; // update activity if re-opened
        return instance;
    }

    /**
     * Returns at once; the flow starts later, when the info request succeeds, and only the success
     * case is handled. showAllert picks the type: true means FLEXIBLE, which downloads in the
     * background while the app runs, and false means IMMEDIATE, a blocking full-screen update. The
     * flow starts only if an update is available and Play allows that same type.
     */
    public void checkForUpdate(boolean showAllert) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(showAllert ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                            showAllert ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE,
                            currentActivity, REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged and is not retried.
                    Log.e("UpdateManager", "Update initiation failed", e);
                }
            }
        });
    }

    /**
     * Fired once a flexible update has downloaded and can be installed with
     * completeFlexibleUpdate.
     */
    public interface UpdateReadyListener {
        void onUpdateReady();
    }

    /**
     * Read when a download completes, not when a listener is registered, so it may be set before
     * or after registerFlexibleUpdateListener.
     */
    private UpdateReadyListener updateReadyListener;

    public void setUpdateReadyListener(UpdateReadyListener listener) {
        this.updateReadyListener = listener;
    }


    /**
     * Reacts only to DOWNLOADED and ignores progress, failure and cancellation. Assigning the
     * field overwrites any earlier stored reference.
     */
    public void registerFlexibleUpdateListener() {
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.i("UpdateManager", "Update downloaded. Notifying listener.");
                if (updateReadyListener != null) {
                    updateReadyListener.onUpdateReady();
                }
            }
        };

        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * If an update started by this app is still running, reopens the IMMEDIATE update screen on
     * the current activity; in any other state it does nothing.
     */
    public void resumeUpdateIfNeeded() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            currentActivity,
                            REQUEST_CODE_UPDATE
                    );
                } catch (IntentSender.SendIntentException e) {
                    Log.e("UpdateManager", "Resuming update failed", e);
                }
            }
        });
    }

    /**
     * Installs a flexible update that has already reached DOWNLOADED; the Play Core API restarts
     * the app to do so.
     */
    public void completeFlexibleUpdate() {
        appUpdateManager.completeUpdate();
    }

    /**
     * Mirrors download progress on a ProgressBar. Every view change is posted with
     * activity.runOnUiThread, which runs it at once when already on the UI thread.
     */
    public void registerFlexibleUpdateListener(Activity activity, ProgressBar progressBar) {
        installStateUpdatedListener = state -> {
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADING:
                    long downloaded = state.bytesDownloaded();
                    long total = state.totalBytesToDownload();
                    // A total of 0 or less is skipped, which also prevents division by zero.
                    if (total > 0 && progressBar != null) {
                        // The multiply runs in long before the divide to keep precision. For
                        // example, 3,500,000 of 10,000,000 bytes gives 350,000,000 / 10,000,000 =
                        // 35.
                        int percent = (int) (downloaded * 100L / total);
                        activity.runOnUiThread(() -> {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(percent);
                        });
                    }
                    break;

                // Like DOWNLOADING, this branch and the terminal ones below skip a null
                // progressBar.
                case InstallStatus.DOWNLOADED:
                    // Hiding the bar and notifying the ready listener run together on the UI
                    // thread, so the callback may touch views.
                    activity.runOnUiThread(() -> {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (updateReadyListener != null) {
                            updateReadyListener.onUpdateReady();
                        }
                    });
                    break;

                // Terminal states only hide the bar; no listener is told about a failure or a
                // cancellation.
                case InstallStatus.FAILED:
                case InstallStatus.CANCELED:
                case InstallStatus.INSTALLED:
                    activity.runOnUiThread(() -> {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        };

        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Gets raw byte counts exactly as Play reports them, with no check that total is above zero.
     */
    public interface DownloadProgressListener {
        void onProgress(long downloaded, long total);
    }

    private DownloadProgressListener downloadProgressListener;

    /**
     * Forwards progress to a callback instead of a view. Nothing is posted through runOnUiThread,
     * so callbacks run on the thread Play Core delivers state on. States other than DOWNLOADING
     * and DOWNLOADED are ignored.
     */
    public void registerFlexibleUpdateListener(Activity activity, DownloadProgressListener progressListener) {
        this.downloadProgressListener = progressListener;

        installStateUpdatedListener = state -> {
            int installStatus = state.installStatus();
            switch (installStatus) {
                case InstallStatus.DOWNLOADING:
                    long downloaded = state.bytesDownloaded();
                    long total = state.totalBytesToDownload();
                    if (progressListener != null) {
                        progressListener.onProgress(downloaded, total);
                    }
                    break;

                case InstallStatus.DOWNLOADED:
                    if (updateReadyListener != null) {
                        updateReadyListener.onUpdateReady();
                    }
                    break;
            }
        };

        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Clearing the field makes a repeat call do nothing.
     */
    public void unregisterFlexibleUpdateListener() {
        if (installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
            installStateUpdatedListener = null;
            Log.i("UpdateManager", "Flexible update listener unregistered.");
        }
    }

}

/*
 * Runs app-wide guards on top of every activity. At startup it begins a background NTP time sync
 * through TrueTimeRx, cached in shared preferences, whose result is ignored here. On each activity
 * resume it shows a blocking dialog while automatic network time is off, and starts a poller on
 * the main-thread Handler that blocks the screen while developer options are on. Pause removes the
 * poller and destroy dismisses dialogs owned by that activity. The dialog fields and the
 * splashRestartDone flag are shared between the poller, the dialog buttons and the lifecycle
 * callbacks.
 */
package com.zennelio.samajkalyanup.truetime;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.zennelio.samajkalyanup.LoginOTPVerfication.LoginActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTPVerifcation_GenerateUsernamePasswordActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.OTP_ReadScreenActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.MasterDataActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.OTPVerifcation_GenerateUsernamePassword;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.UserLoginMobileNoPRD;
import com.zennelio.samajkalyanup.SplashActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class App extends Application {

    /**
     * Created in onCreate without a Looper, so it is bound to the main thread, and every posted
     * check and dialog runs on the UI thread.
     */
    private Handler handler;
    /**
     * Holds only the latest poller; each checked resume replaces it, and pause removes the current
     * one.
     */
    private Runnable devOptionChecker;

    /**
     * At most one dialog per kind is tracked; its owner activity decides which destroy dismisses
     * it.
     */
    private AlertDialog devOptionDialog;

    private AlertDialog timeAlertDialog;

    /**
     * Starts false. Exempt screens and a completed restart set it true, and the developer-options
     * dialog button sets it false again.
     */
    public boolean splashRestartDone = false;

    @Override
    public void onCreate() {
        super.onCreate();

        initRxTrueTime();


        handler = new Handler();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                // Both checks run on every resume, so either dialog can reappear each time the
                // user returns to a screen.
                startDevOptionCheck(activity);
                checkAndShowTimeAlert(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Without this the poller would keep re-posting itself every 5 seconds for an
                // activity that is no longer in front.
                stopDevOptionCheck();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }


            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only dialogs owned by the dying activity are closed; nulling the field keeps
                // later isShowing checks off a dead window.
                if (devOptionDialog != null && devOptionDialog.getOwnerActivity() == activity) {
                    devOptionDialog.dismiss();
                    devOptionDialog = null;
                }
                if (timeAlertDialog != null && timeAlertDialog.getOwnerActivity() == activity) {
                    timeAlertDialog.dismiss();
                    timeAlertDialog = null;
                }
            }
        });
    }



    /**
     * Any non-zero AUTO_TIME value counts as enabled; if the setting is missing the result is
     * false, which makes the time alert show.
     */
    private  boolean isAutoTimeEnabled() {
        boolean isAutoTimeEnabled = false;
        try {
            int autoTime = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            isAutoTimeEnabled = autoTime != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return isAutoTimeEnabled;
    }


    /**
     * Configures the builder step by step, then starts the sync on an io thread and delivers the
     * Date on the main thread.
     */
    private void initRxTrueTime() {
        TrueTimeRx  build = TrueTimeRx.build();
        build.withConnectionTimeout(31_428);
        build.withRetryCount(100);
        // This Application is the context for the shared-preferences cache, so the cache is not
        // tied to any activity.
        build.withSharedPreferencesCache(this);
        build.withLoggingEnabled(true);

        // Both callbacks are empty, so startup never waits on or reports the time sync. The
        // setting "ntp.host" names another time server (tests and the start command: this machine).
        build.initializeRx(System.getProperty("ntp.host", "time.google.com")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Date>() {
                    @Override
                    public void onSuccess(Date date) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Does nothing when auto time is on. When it is off, a dialog already showing for this
     * activity is kept, so repeated resumes do not stack copies. A dialog showing for another
     * activity is dismissed and rebuilt for this one.
     */
    private void checkAndShowTimeAlert(Activity activity) {
        if (!isAutoTimeEnabled()) {
            if (timeAlertDialog != null && timeAlertDialog.isShowing()) {
                if (timeAlertDialog.getOwnerActivity() == activity) {
                    return;
                }
                timeAlertDialog.dismiss();
            }
            timeAlertDialog = new AlertDialog.Builder(activity)
                    .setTitle("✔ समय स्वचालित रूप से सेट करें")
                    .setMessage("आपके डिवाइस का समय मैन्युअल रूप से सेट किया गया है। कृपया सटीकता के लिए स्वचालित समय सेटिंग सक्षम करें..!!")
                    .setCancelable(false)
                    .setPositiveButton("सेटिंग्स खोलें", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        // The Intent is started in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    })
                    .create();
            timeAlertDialog.setOwnerActivity(activity);
            timeAlertDialog.show();
        }
    }

    /**
     * Exempt screens set splashRestartDone true and post no poller, so leaving developer settings
     * on those screens never forces a restart.
     */
    private void startDevOptionCheck(final Activity activity) {
        // Splash, login and OTP screens are not checked
        if (activity instanceof SplashActivity || activity instanceof UserLoginMobileNoPRD || activity instanceof UserLoginMobileNoActivity
                || activity instanceof MasterDataActivity || activity instanceof OTP_ReadScreenActivity
                || activity instanceof OTPVerifcation_GenerateUsernamePasswordActivity || activity instanceof LoginActivity
                || activity instanceof com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.LoginActivity ||
        activity instanceof OTPVerifcation_GenerateUsernamePassword) {
            splashRestartDone = true;
            return;
        }

        devOptionChecker = new Runnable() {
            @Override
            public void run() {
                // Re-checks every 5 seconds while developer options stay enabled
                if (android.provider.Settings.Secure.getInt(
                        activity.getContentResolver(),
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0
                ) == 1) {
                    // showDeveloperOptionDialog returns early while its dialog shows, so
                    // re-running this every 5 seconds never stacks dialogs.
                    showDeveloperOptionDialog(activity);
                    handler.postDelayed(this, 5000);

                } else {
                    if (devOptionDialog != null && devOptionDialog.isShowing()) {
                        devOptionDialog.dismiss();
                        devOptionDialog = null;
                    }
                    // splashRestartDone is false only after the user tapped the dialog button, so the app
                    // restarts at SplashActivity once and then flags it done.
                    if (!splashRestartDone) {
                        splashRestartDone = true;
                        Intent intent = new Intent(activity, SplashActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }


                }
            }
        };
        // post rather than postDelayed makes the first check run on the next pass of the main
        // loop, right after the resume.
        handler.post(devOptionChecker);
    }

    private void showDeveloperOptionDialog(final Activity activity) {
        if (devOptionDialog != null && devOptionDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Developer Options Enabled");
        builder.setMessage("Please turn off Developer Options to continue using the app.");
        builder.setCancelable(false);
        // Not cancelable, so this button is the only way out. Tapping it closes the dialog and
        // opens developer settings, which pauses this activity and stops the poller.
        builder.setPositiveButton("Turn Off Developer Options", (dialog, which) -> {
            // Redirect user to developer options settings to turn it off
            splashRestartDone = false;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            activity.startActivity(intent);
        });
        devOptionDialog = builder.create();
        devOptionDialog.setOwnerActivity(activity);
        devOptionDialog.show();
    }

    /**
     * The null checks cover a pause before any poller was ever made, such as on exempt screens.
     * removeCallbacks drops any pending post of the current poller.
     */
    private void stopDevOptionCheck() {
        if (handler != null && devOptionChecker != null) {
            handler.removeCallbacks(devOptionChecker);
        }
    }
}

package org.telegram.messenger;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import it.owlgram.android.OwlConfig;
import unnamed.AndroidUtilities;
import unnamed.BuildFlags;
import unnamed.CallbackRunnable;
import unnamed.LocaleController;
import unnamed.TaskRunnable2;
import unnamed.UserConfig;

/**
 * The application: keeps the application context and the UI handler, and on start loads the
 * settings and the current account, and follows the device's time zone.
 */
public class ApplicationLoaderImpl extends Application {
    /** The application context. */
    public static Context applicationContext;
    public static Handler applicationHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(getMainLooper());
        AndroidUtilities.checkDisplaySize(this);
        OwlConfig.loadConfig();
        BuildFlags.loadConfig();
        // The account used last, unless it has no user (then the first).
        UserConfig.selectedAccount = BuildFlags.getPreferences().getInt("selectedAccount", 0);
        UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
        if (!UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
            UserConfig.selectedAccount = 0;
            UserConfig.getInstance(0).loadConfig();
        }
        // A change of the device's time zone refreshes the date formatter on the UI thread.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AndroidUtilities.runOnUIThread(new TaskRunnable2(new CallbackRunnable(LocaleController.getInstance()), 24));
            }
        }, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }
}

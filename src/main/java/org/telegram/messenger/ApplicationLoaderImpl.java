package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import it.owlgram.android.OwlConfig;
import unnamed.AndroidUtilities;
import unnamed.BuildFlags;
import unnamed.UserConfig;

/**
 * The application: keeps the application context and the UI handler, and on start loads the
 * settings and the current account.
 */
public class ApplicationLoaderImpl extends Application {
    /** The application context. */
    public static Context a_3;
    public static Handler applicationHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        a_3 = getApplicationContext();
        applicationHandler = new Handler(getMainLooper());
        AndroidUtilities.checkDisplaySize(this);
        OwlConfig.loadConfig();
        BuildFlags.loadConfig();
        UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
    }
}

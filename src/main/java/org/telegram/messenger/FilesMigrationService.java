package org.telegram.messenger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The foreground service that moves files; running is true while it runs. */
public class FilesMigrationService extends Service {
    public static boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

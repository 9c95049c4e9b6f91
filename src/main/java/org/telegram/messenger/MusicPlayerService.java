package org.telegram.messenger;

import android.app.Service;
import android.content.Intent;
import android.media.RemoteControlClient;
import android.os.IBinder;

/** The music player's service; remoteControlClient is its lock-screen remote control client. */
public class MusicPlayerService extends Service {
    public RemoteControlClient remoteControlClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package org.telegram.messenger;

import android.app.Service;
import android.content.Intent;
import android.media.RemoteControlClient;
import android.os.IBinder;

/** The music player's service; a_4 is its lock-screen remote control client. */
public class MusicPlayerService extends Service {
    public RemoteControlClient a_4;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package org.telegram.tgnet;

import unnamed.NotificationSound;

/** notificationSoundLocal: a sound file with its title and path. */
public class TLRPC$TL_notificationSoundLocal extends NotificationSound {
    public String title;
    public String path;
}

package org.telegram.tgnet;

import unnamed.NotificationSound;

/** notificationSoundLocal: a sound file; a is its title, b its path. */
public class TLRPC$TL_notificationSoundLocal extends NotificationSound {
    public String a;
    public String b;
}

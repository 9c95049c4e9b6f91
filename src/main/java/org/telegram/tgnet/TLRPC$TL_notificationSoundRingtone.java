package org.telegram.tgnet;

import unnamed.NotificationSound;

/** notificationSoundRingtone: an uploaded ringtone; id is its document id. */
public class TLRPC$TL_notificationSoundRingtone extends NotificationSound {
    public long id;
}

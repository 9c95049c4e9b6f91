package org.telegram.tgnet;

import unnamed.NotificationSound;

/** notificationSoundNone: no sound. */
public class TLRPC$TL_notificationSoundNone extends NotificationSound {
}

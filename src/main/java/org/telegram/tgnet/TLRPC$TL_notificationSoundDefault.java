package org.telegram.tgnet;

import unnamed.NotificationSound;

/** notificationSoundDefault: the system sound. */
public class TLRPC$TL_notificationSoundDefault extends NotificationSound {
}

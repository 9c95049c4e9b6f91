package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * The platform calls of a big-picture notification style.
 */
public final class BigPictureStyleCompat {
    private BigPictureStyleCompat() {
    }

    public static void setBigPictureIcon(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }
}

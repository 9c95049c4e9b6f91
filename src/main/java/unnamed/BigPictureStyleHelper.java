/*
 * Forwards the big-picture icon of a notification style, unchanged, to BigPictureStyleCompat.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {

    public static void setBigPictureIcon(Notification.BigPictureStyle style, Icon icon) {
        BigPictureStyleCompat.setBigPictureIcon(style, icon);
    }
}

package unnamed;

import android.content.Context;

/** Whether a feature is there on this device. */
public interface Observer {
    boolean isSupported(Context context);

    boolean isAvailable(Context context);
}

package unnamed;

import android.os.Looper;

/**
 * The looper that a client reports on; null means the main looper.
 */
public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings(null);
    public final Looper looper;

    public ClientSettings(Looper looper) {
        this.looper = looper;
    }
}

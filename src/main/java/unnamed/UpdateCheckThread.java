package unnamed;

import java.io.IOException;
import java.util.Locale;

/**
 * Asks the update server for a release newer than this build (betas too when beta), with its
 * notes in the locale's language, and tells the callback: the release, an empty UpdateResult when
 * there is none, or the error. The store's event is not needed: the server answers for this
 * build's version.
 */
public final class UpdateCheckThread extends Thread {
    private final Locale locale;
    private final boolean beta;
    private final UpdateCallback callback;

    public UpdateCheckThread(Locale locale, boolean beta, UpdateCallback callback, ProgressEvent event) {
        super("UpdateCheckThread");
        this.locale = locale;
        this.beta = beta;
        this.callback = callback;
    }

    @Override
    public void run() {
        UpdateResult release;
        try {
            release = UpdateServer.INSTANCE.check(BuildFlags.VERSION_CODE, beta, locale.getLanguage());
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(release != null ? release : new UpdateResult());
    }
}

// Replacement for the app's update server, which can't be had here: it answers update checks from the releases it holds.
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpdateServer {
    public static final UpdateServer INSTANCE = new UpdateServer();

    private record Release(int version, String fileLink, boolean beta, Map<String, String> notes) {
    }

    private final List<Release> releases = new CopyOnWriteArrayList<>();
    public volatile boolean offline;

    /** Makes a release available; notes are keyed by language, "en" being the fallback. */
    public void publish(int version, String fileLink, boolean beta, Map<String, String> notes) {
        releases.add(new Release(version, fileLink, beta, notes));
    }

    public void clear() {
        releases.clear();
        offline = false;
    }

    /** The newest release above installedVersion (betas only when beta), or null when none. */
    public UpdateResult check(int installedVersion, boolean beta, String language) throws IOException {
        if (offline) {
            throw new IOException("update server unreachable");
        }
        Release newest = null;
        for (Release release : releases) {
            if (release.version > installedVersion && (beta || !release.beta) && (newest == null || release.version > newest.version)) {
                newest = release;
            }
        }
        if (newest == null) {
            return null;
        }
        UpdateResult result = new UpdateResult();
        result.version = newest.version;
        result.fileLink = newest.fileLink;
        result.notes = newest.notes.getOrDefault(language, newest.notes.get("en"));
        return result;
    }
}

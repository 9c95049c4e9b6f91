/*
 * Info-level logger shared through INSTANCE, which tags its lines "AssetPackStorage".
 */
package unnamed;

import android.util.Log;

/** Logger of the asset-pack syncing. */
public final class AssetPackSync {
    public static final AssetPackSync INSTANCE = new AssetPackSync("AssetPackStorage");
    public final String tag;

    public AssetPackSync(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object[] args) {
        // Example: ("pack %s", {"a"}) logs "AssetPackStorage : pack a". A format string that does
        // not match its args throws.
        Log.i("PlayCore", tag + " : " + String.format(message, args));
    }
}

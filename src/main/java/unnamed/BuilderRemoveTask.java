package unnamed;

/** Logs that the result under key, started at index, was dropped from the cache (or kept, when remove is false). */
public final class BuilderRemoveTask implements Runnable {
    public final int index;
    public final String key;
    public final boolean remove;

    public BuilderRemoveTask(int index, String key, boolean remove) {
        this.index = index;
        this.key = key;
        this.remove = remove;
    }

    @Override
    public void run() {
        if (PlaybackConfig.DEBUG) {
            Logger.log((remove ? "removed " : "kept ") + key + " at " + index);
        }
    }
}

package unnamed;

/**
 * Hands a value to a cached object (kind 2), run on the Utilities.stageQueue queue.
 */
public final class CacheUpdate implements Runnable {
    public final CachedObject object;
    public final long value;
    public final long dialogId;
    public final int kind;

    public CacheUpdate(CachedObject object, long value, long dialogId, int kind) {
        this.object = object;
        this.value = value;
        this.dialogId = dialogId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            object.update(value, dialogId);
        }
    }
}

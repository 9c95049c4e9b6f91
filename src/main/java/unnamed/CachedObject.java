package unnamed;

/**
 * An object of an ObjectCache: the last value handed to it, and the dialog it belongs to.
 */
public class CachedObject {
    public long value;
    public long dialogId;

    public CachedObject(long dialogId) {
        this.dialogId = dialogId;
    }

    /** Takes a new value; a zero dialogId keeps the dialog the object has. */
    public void update(long value, long dialogId) {
        this.value = value;
        if (dialogId != 0) {
            this.dialogId = dialogId;
        }
    }
}

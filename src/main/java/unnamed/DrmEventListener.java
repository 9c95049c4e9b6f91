package unnamed;

/** Told when a DRM session has applied keys or released its offline keys. */
public interface DrmEventListener {
    void onKeysLoaded();

    void onKeysRemoved();
}

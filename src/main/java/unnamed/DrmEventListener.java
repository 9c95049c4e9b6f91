package unnamed;

/** Told when a DRM session has applied keys. */
public interface DrmEventListener {
    void onKeysLoaded();

    void onKeysRestored();
}

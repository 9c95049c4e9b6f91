package unnamed;

/**
 * A DRM session. States: 1 failed, 2 opening, 3 opened, 4 opened with keys. Modes: 0 play
 * streamed keys, 2 download keys for offline use, 3 release offline keys.
 */
public final class KeySession {
    public final DrmBridge mediaDrm;
    public final ProvisioningManager provisioningManager;
    public final ListenerSet eventDispatchers = new ListenerSet();
    public final int mode;
    public int state = 2;
    public byte[] sessionId;
    public byte[] keySetId;
    public Object currentKeyRequest;
    public Object currentProvisionRequest;
    public Exception lastError;

    public KeySession(DrmBridge mediaDrm, ProvisioningManager provisioningManager, int mode, byte[] keySetId) {
        this.mediaDrm = mediaDrm;
        this.provisioningManager = provisioningManager;
        this.mode = mode;
        this.keySetId = keySetId;
    }

    public boolean isOpen() {
        return state == 3 || state == 4;
    }

    /** Opens the session unless it is open; a device that is not provisioned asks for it first. */
    public boolean tryOpen() {
        if (isOpen()) {
            return true;
        }
        try {
            sessionId = mediaDrm.openSession();
            state = 3;
            return true;
        } catch (android.media.NotProvisionedException e) {
            provisioningManager.provisionRequired(this);
        } catch (Exception e) {
            onError(e, true);
        }
        return false;
    }

    /** Asks for the keys of the session, or for releasing the offline keys in mode 3. */
    public void requestKeys(boolean allowRetry) {
        try {
            currentKeyRequest = mediaDrm.getKeyRequest(mode == 3 ? keySetId : sessionId);
        } catch (Exception e) {
            onError(e, true);
        }
    }

    public void onError(Exception error, boolean thrownByDrm) {
        lastError = error;
        if (state != 4) {
            state = 1;
        }
    }
}

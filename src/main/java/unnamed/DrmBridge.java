package unnamed;

/** The DRM engine that sessions open on and apply licence and provisioning responses to. */
public interface DrmBridge {
    /** Opens a session and returns its id. */
    byte[] openSession() throws Exception;

    /** The request for keys of a session, or for releasing the keys of a key set id. */
    Object getKeyRequest(byte[] scope) throws Exception;

    /** Applies a key response; returns the key set id of offline keys, if any. */
    byte[] provideKeyResponse(byte[] scope, byte[] response) throws Exception;

    Object getProvisionRequest() throws Exception;

    void provideProvisionResponse(byte[] response) throws Exception;
}

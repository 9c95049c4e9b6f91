package unnamed;

/** A listener's registration with the call that ends it and what runs on release. */
public final class RegistrationPair {
    public final ListenerRegistration registration;
    public final ApiCallRunnable unregisterCall;
    public final Runnable releaseCallback;

    public RegistrationPair(ListenerRegistration registration, ApiCallRunnable unregisterCall, Runnable releaseCallback) {
        this.registration = registration;
        this.unregisterCall = unregisterCall;
        this.releaseCallback = releaseCallback;
    }
}

package unnamed;

/** Registers a listener with the service and settles result with the outcome. */
public final class RegisterListenerTask {
    public final RegistrationPair pair;
    public final LocationSettingsResult result;

    public RegisterListenerTask(RegistrationPair pair, LocationSettingsResult result) {
        this.pair = pair;
        this.result = result;
    }

    public void run() {
        try {
            pair.registration.register();
            result.setResult(Boolean.TRUE);
        } catch (RuntimeException e) {
            result.setException(e);
        }
    }
}

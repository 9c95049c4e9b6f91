package unnamed;

/**
 * No update newer than the installed version is available.
 */
public final class UpdateNotFoundException extends Exception {

    public UpdateNotFoundException(String message) {
        super(message);
    }
}

package unnamed;

/**
 * Reed-Solomon correction failed: the errors cannot be located or are too many.
 */
public final class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}

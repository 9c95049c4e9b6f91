package unnamed;

/** What a load throws when it was cancelled. */
public class CanceledOperationException extends RuntimeException {
}

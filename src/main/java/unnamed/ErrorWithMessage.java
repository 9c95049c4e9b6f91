/*
 * Error type that passes its message and path to BaseNamedError with null as the third argument.
 */
package unnamed;

public final class ErrorWithMessage extends BaseNamedError {
    public ErrorWithMessage(String message, String path) {
        super(message, path, null);
    }
}

/*
 * Error carrying a title and error text, passed to BaseNamedError.
 */
package unnamed;

public class NamedError extends BaseNamedError {
    public NamedError(String title, String error) {
        super(title, error);
    }
}

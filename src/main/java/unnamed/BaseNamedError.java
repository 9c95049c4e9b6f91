package unnamed;

/** An error with a name, a message and an optional cause. */
public class BaseNamedError extends Exception {
    public final String name;

    public BaseNamedError(String name, String message) {
        this(name, message, null);
    }

    public BaseNamedError(String name, String message, Throwable cause) {
        super(message, cause);
        this.name = name;
    }
}

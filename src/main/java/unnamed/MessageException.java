/*
 * An unchecked exception that carries nothing but its message text.
 */
package unnamed;

public final class MessageException extends RuntimeException {

    public MessageException(String message) {
        super(message);
    }
}

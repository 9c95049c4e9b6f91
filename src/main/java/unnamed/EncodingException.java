/*
 * Unchecked exception that carries only a message, thrown when encoding fails.
 */
package unnamed;

public final class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }
}

/*
 * Final exception that hands a message and optional cause to BaseApiException.
 */
package unnamed;

public final class ApiException2 extends BaseApiException {
    public ApiException2(String message) {
        super(message);
    }

    public ApiException2(String message, Exception cause) {
        super(message, cause);
    }
}

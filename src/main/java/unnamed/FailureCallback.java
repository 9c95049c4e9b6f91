package unnamed;

/** Told when a request fails. */
public interface FailureCallback {
    void onFailure(Exception error, ErrorDetails details);
}

package unnamed;

/**
 * An API client whose calls go to the binder interface that getService gives.
 */
public interface BoundApiClient extends BoundClient {
}

package unnamed;

/**
 * Client of one Play-services API, bound to the service that the API's calls go to.
 */
public abstract class ApiClient implements BoundApiClient {
    /** Sends the call to this client's service; its result comes to the method's callback. */
    public final <M extends BaseApiMethod> M execute(M method) {
        method.run(this);
        return method;
    }
}

package unnamed;

/** A pending remote call. */
public interface RpcCall {
    /** Ends the call with the error; true if it was still pending. */
    boolean failWith(Exception e);
}

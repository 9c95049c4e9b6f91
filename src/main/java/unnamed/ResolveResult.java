package unnamed;

/** Selection -1 takes the local version, 1 the remote one, 0 none. */
public final class ResolveResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;

    /** The argument does not change the result. */
    public ResolveResult(int kind) {
    }
}

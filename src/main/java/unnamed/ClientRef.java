package unnamed;

public final class ClientRef {
    public final ClientHolder holder;
    /** The same holder under the name the removal path uses. */
    public final ClientHolder locationClient;

    public ClientRef(ClientHolder holder) {
        this.holder = holder;
        this.locationClient = holder;
    }
}

package unnamed;

public final class ClientRef {
    public final ClientHolder holder;

    public ClientRef(ClientHolder holder) {
        this.holder = holder;
    }
}

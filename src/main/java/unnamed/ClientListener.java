package unnamed;

/**
 * The background-state listener of one ClientInstance.
 */
public final class ClientListener {
    public final ClientInstance owner;

    public ClientListener(ClientInstance owner) {
        this.owner = owner;
    }
}

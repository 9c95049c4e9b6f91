package unnamed;

/** Rebuilds a host's list. */
public final class ListUpdater {
    public static void update(ListHost host) {
        host.updateRows();
    }
}

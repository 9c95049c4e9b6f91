package unnamed;

/** Listens to a {@link Player}. */
public interface PlayerListener {
}

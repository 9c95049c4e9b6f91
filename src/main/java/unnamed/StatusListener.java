package unnamed;

/**
 * Told when the user adds a listed sticker set (changed) or takes it back (reset).
 */
public abstract class StatusListener {
    public abstract void onStatusChanged(StatusEvent event, boolean changed);

    public abstract void onStatusReset(StatusEvent event);
}

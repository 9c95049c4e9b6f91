package unnamed;

/**
 * An item that a StateListener is told about.
 */
public class NotifyItem {
}

package unnamed;

/**
 * An inline button of a chat message.
 */
public class CellButton {
}

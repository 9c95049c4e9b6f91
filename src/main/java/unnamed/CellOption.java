package unnamed;

/**
 * A menu option of a chat message.
 */
public class CellOption {
}

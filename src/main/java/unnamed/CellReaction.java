package unnamed;

/**
 * A reaction shown under a chat message.
 */
public class CellReaction {
}

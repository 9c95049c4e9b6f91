package unnamed;

/**
 * Told when a contact row is tapped.
 */
public interface CellDelegate {
    void didPressed(ContactCell cell);
}

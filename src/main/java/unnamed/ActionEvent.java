package unnamed;

/**
 * A user action on a chat item.
 */
public class ActionEvent {
}

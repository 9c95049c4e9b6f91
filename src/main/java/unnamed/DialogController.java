package unnamed;

/**
 * The controller that saves a dialog's read state and messages and then updates the chat list.
 */
public interface DialogController extends AccountScoped {
}

package unnamed;

/** The remove action of a saved-items screen. */
public class RemoveAction {
    public final Object owner;

    public RemoveAction(Object owner) {
        this.owner = owner;
    }
}

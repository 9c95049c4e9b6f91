package unnamed;

/** The holder that a chat list controller creates for an item. */
public class Action {
}

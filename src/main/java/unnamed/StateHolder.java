package unnamed;

/** A fresh, empty state object. */
public class StateHolder {
}

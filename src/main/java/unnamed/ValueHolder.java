package unnamed;

/** Marks a class whose instances hold values for another component. */
public interface ValueHolder {
}

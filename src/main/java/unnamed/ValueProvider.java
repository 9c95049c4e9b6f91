package unnamed;

/** Marks a class or enum that supplies a value to another component. */
public interface ValueProvider {
}

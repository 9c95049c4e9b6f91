package unnamed;

/** Maps one value to another. */
public interface ObjectFunction extends ResultFunction {
}

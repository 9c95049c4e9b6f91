package unnamed;

public interface ObjectUnwrapper {
    /** Gives the value that the wrapper carries on to the next step. */
    Object resolve(Wrapper wrapper);
}

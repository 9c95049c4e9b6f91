package unnamed;

/** Creates empty instances of the type it was made for. */
public interface InstanceFactory {
    Object newContainer();

    Object createDelegate();
}

/*
 * Abstract base holding one Wrapped instance, fixed at construction.
 */
package unnamed;

public abstract class BaseWrapper {
    public final Wrapped wrapped;

    public BaseWrapper(Wrapped wrapped) {
        this.wrapped = wrapped;
    }
}

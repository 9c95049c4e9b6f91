/*
 * Pairs a Wrapped parent, which is also passed to BaseWrapper, with an integer index.
 */
package unnamed;

public final class BoundWrapper extends BaseWrapper{
    public final int index;
    public final Wrapped parent;
    public BoundWrapper(Wrapped parent, int index) {
        super(parent);
        this.index = index;
        this.parent = parent;
    }
}

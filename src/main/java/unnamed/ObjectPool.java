/*
 * Holds one int kind, fixed at construction, and nothing else.
 */
package unnamed;

public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}

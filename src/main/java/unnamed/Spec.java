/*
 * An immutable holder of one int value, set once in the constructor.
 */
package unnamed;

public final class Spec {
    public final int value;

    public Spec(int value) {
        this.value = value;
    }
}

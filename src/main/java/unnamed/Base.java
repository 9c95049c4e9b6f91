/*
 * Abstract base that stores a name given at construction, fixed afterwards.
 */
package unnamed;

public abstract class Base {
    public final String name;

    public Base(String name) {
        this.name = name;
    }
}

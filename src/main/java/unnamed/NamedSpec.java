/*
 * Abstract Base subclass whose constructor only passes a name to Base.
 */
package unnamed;

public abstract class NamedSpec extends Base {
    public NamedSpec(String name) {
        super(name);
    }
}

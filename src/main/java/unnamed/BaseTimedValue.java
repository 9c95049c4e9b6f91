/*
 * Abstract base with no members of its own; it cannot be instantiated directly.
 */
package unnamed;

public abstract class BaseTimedValue {
}

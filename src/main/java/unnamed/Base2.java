/*
 * Abstract base with no members; subclasses add all state and behaviour.
 */
package unnamed;

public abstract class Base2 {
}

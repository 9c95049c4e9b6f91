/*
 * A final class that declares no members or constructors.
 */
package unnamed;

public final class ListFactory {
}

/*
 * A shared Result instance, INSTANCE, that adds no state of its own.
 */
package unnamed;

public final class EmptyResult extends Result {
    public static final EmptyResult INSTANCE = new EmptyResult();
}

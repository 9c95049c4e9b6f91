/*
 * Holds the single shared GLOBAL scope; the class cannot be instantiated.
 */
package unnamed;

public final class Scopes {
    public static final Scope GLOBAL = new Scope();

    private Scopes() {
    }
}
